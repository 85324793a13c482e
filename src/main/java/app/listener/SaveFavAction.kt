/*
 * Adds a favourite record through RoomFavHelper, with the given context, as an extension on
 * NorravikViewModel.
 */
package app.listener

import android.content.Context
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper

suspend fun NorravikViewModel.savefav(favdata: Favdata,context: Context) {
    // makes sure the repository is created
    repository
    RoomFavHelper.addReadFav(favdata,context)
}

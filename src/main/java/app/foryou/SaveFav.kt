/*
 * Stores a favourite entry through the Room helper, passing the caller's context along.
 */
package app.foryou

import android.content.Context
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper

suspend fun ForYouViewModel.savefav(favdata: Favdata, context: Context) {
    RoomFavHelper.addReadFav(favdata, context)
}

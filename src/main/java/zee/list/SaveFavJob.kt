/*
 * Saves a favourite record through RoomFavHelper, passing the caller's Context.
 */
package zee.list

import android.content.Context
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper

suspend fun ZeeListViewModel.saveFavJob(favdata: Favdata, context: Context) {
    RoomFavHelper.addReadFav(favdata, context)
}

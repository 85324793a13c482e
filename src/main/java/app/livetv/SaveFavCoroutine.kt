/*
 * Adds the given favourite record through RoomFavHelper, passing the caller's Context along.
 */
package app.livetv

import android.content.Context
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper

suspend fun LiveTvViewModel.saveFavCoroutine(favdata: Favdata, context: Context){
    RoomFavHelper.addReadFav(favdata,context)
}

/*
 * Adds a favourite record through RoomFavHelper, passing the caller's Context along.
 */
package app.home.series

import android.content.Context
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper

suspend fun SeriesViewModel.SaveFavCoroutine(favdata: Favdata, context: Context) {
    RoomFavHelper.addReadFav(favdata, context)
}

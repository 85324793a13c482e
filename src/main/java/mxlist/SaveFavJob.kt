/*
 * Stores the given favourite record through RoomFavHelper, passing the caller's context along.
 */
package mxlist

import android.content.Context
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper

internal suspend fun MxListViewModel.saveFavJob(favdata: Favdata, context: Context) {
    RoomFavHelper.addReadFav(favdata, context)
}

/*
 * Suspending helper that stores the given Favdata through RoomFavHelper.addReadFav, passing the
 * caller's Context along.
 */
package app.dorrirel

import android.content.Context
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper

suspend fun saveFavCoroutine(
    viewModel: SoftViewModel,
    favdata: Favdata,
    context: Context
) {
viewModel.repository
    RoomFavHelper.addReadFav(favdata, context)
}

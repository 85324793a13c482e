/*
 * Stores the given favourite record through RoomFavHelper, using the supplied context, when
 * invoked.
 */
package app.movie.viewmodel

import android.content.Context
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper

class SaveFavContinuation(
    private val favdata: Favdata,
    private val context: Context
) {
    suspend operator fun invoke() {
        RoomFavHelper.addReadFav(favdata, context)
    }
}

/*
 * Saves one favourite record through RoomFavHelper with the context it was built with, as a
 * suspend call.
 */
package app.velsato

import android.content.Context
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper

class SaveFavAction(
    private val favdata: Favdata,
    private val context: Context
) {
    suspend operator fun invoke() {
        RoomFavHelper.addReadFav(favdata, context)
    }
}

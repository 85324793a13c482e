/*
 * Adds a favourite record to Room storage via RoomFavHelper, inside the view model's apiService
 * scope.
 */
package app.detail

import android.content.Context
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper

suspend fun MxPubViewModel.savefav(favdata: Favdata,context: Context){
        apiService.run {
            RoomFavHelper.addReadFav(favdata,context)
        }
}

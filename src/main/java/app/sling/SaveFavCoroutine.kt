/*
 * Adds a favourite record through RoomFavHelper, as a suspending extension on SlingViewModel.
 */
package app.sling

import android.content.Context
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper

 suspend fun SlingViewModel.savefav(favdata: Favdata,
									context: Context){
	val gr = repository
	gr.run {
		RoomFavHelper.addReadFav(favdata,context)

	}
}

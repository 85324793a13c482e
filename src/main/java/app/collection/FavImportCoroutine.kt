/*
 * Stores one imported Favdata entry locally by passing it to RoomFavHelper.favImport.
 */
package app.collection

import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper

class FavImportCoroutine(private val viewModel: CollectionViewModel,private val favdata: Favdata) {
    suspend fun run() {
        RoomFavHelper.favImport(favdata)
    }
}

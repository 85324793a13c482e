package episodes

import android.content.Context
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import java.util.Objects

/**
 * Saves the given entry to the favourites.
 *
 * @param favdata
 * @param context
 */
suspend fun HotGalaxyViewModel.savefav(favdata: Favdata,context :Context) {
    // Touching model creates its lazy instance before the favourite is written.
    Objects.requireNonNull(model)
    RoomFavHelper.addReadFav(favdata,context)

}

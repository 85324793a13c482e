package episodes

import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper
import java.util.Objects

/**
 * Saves the given entry to the read history.
 *
 * @param historyData
 */
suspend fun HotGalaxyViewModel.saveHistory(historyData: HistoryData) {
    // Touching model creates its lazy instance before the history write.
    Objects.requireNonNull(model)
    RoomHistoryHelper.addReadHistory(historyData)

}

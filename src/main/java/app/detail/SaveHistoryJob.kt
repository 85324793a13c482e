/*
 * Adds a reading-history record via RoomHistoryHelper, run inside the view model's apiService
 * scope.
 */
package app.detail

import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper

suspend fun MxPubViewModel.saveHistory(historyData: HistoryData) {
        apiService.run {
            RoomHistoryHelper.addReadHistory(historyData)
        }
}

/*
 * Deletes one read-history record through RoomHistoryHelper, then reloads history from the
 * repository and publishes a copy to historyList.
 */
package adapter

import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper

internal suspend fun HomeViewModel.deleteHistory(historyData: HistoryData) {
    getRepository().let { repo ->
        RoomHistoryHelper.deleteReadHistory(historyData)
        val h = repo.loadHistory()
        historyList.value = h.toList()
    }
}

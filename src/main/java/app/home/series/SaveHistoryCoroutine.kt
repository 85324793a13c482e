/*
 * Adds a history record through RoomHistoryHelper.addReadHistory from a coroutine.
 */
package app.home.series

import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper

suspend fun SeriesViewModel.SaveHistoryCoroutine(historyData: HistoryData) {
    RoomHistoryHelper.addReadHistory(historyData)
}

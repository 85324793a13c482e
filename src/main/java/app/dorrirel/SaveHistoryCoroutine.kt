/*
 * Suspending helper that records the given HistoryData as read history through
 * RoomHistoryHelper.addReadHistory.
 */
package app.dorrirel

import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper

suspend fun saveHistoryCoroutine(
    viewModel: SoftViewModel,
    historyData: HistoryData
) {
viewModel.repository
    RoomHistoryHelper.addReadHistory(historyData)
}

/*
 * Hands the given history record to RoomHistoryHelper.addReadHistory within the caller's
 * coroutine.
 */
package mxlist

import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper

internal suspend fun MxListViewModel.saveHistoryJob(historyData: HistoryData) {
    RoomHistoryHelper.addReadHistory(historyData)
}

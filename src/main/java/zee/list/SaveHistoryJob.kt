/*
 * Records a read-history entry by handing it to RoomHistoryHelper.
 */
package zee.list

import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper

suspend fun ZeeListViewModel.saveHistoryJob(historyData: HistoryData) {
    RoomHistoryHelper.addReadHistory(historyData)
}

/*
 * Adds the given history record through RoomHistoryHelper and does nothing else.
 */
package app.livetv

import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper

suspend fun LiveTvViewModel.saveHistoryCoroutine(historyData: HistoryData){
    RoomHistoryHelper.addReadHistory(historyData)
}

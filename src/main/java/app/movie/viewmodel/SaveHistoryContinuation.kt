/*
 * Saves the given history record through RoomHistoryHelper when invoked; it holds no other state.
 */
package app.movie.viewmodel

import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper

class SaveHistoryContinuation(
    private val historyData: HistoryData
) {
    suspend operator fun invoke() {
        RoomHistoryHelper.addReadHistory(historyData)
    }
}

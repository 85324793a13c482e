/*
 * Adds one history record via RoomHistoryHelper, as a suspend call launched from item clicks.
 */
package app.velsato

import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper

class SaveHistoryAction(
    private val historyData: HistoryData
) {
    suspend operator fun invoke() {
        RoomHistoryHelper.addReadHistory(historyData)
    }
}

/*
 * Adds a read-history record through RoomHistoryHelper, as a suspending extension on
 * SlingViewModel.
 */
package app.sling

import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper

suspend fun SlingViewModel.saveHistory(historyData: HistoryData){
	val gr = repository
	gr.run {
		RoomHistoryHelper.addReadHistory(historyData)

	}
}

package app.listener

import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper

suspend fun NorravikViewModel.saveHistory(historyData: HistoryData) {
    // makes sure the repository is created
    repository
    // The entry goes through RoomHistoryHelper, not through the repository.
    RoomHistoryHelper.addReadHistory(historyData)
}

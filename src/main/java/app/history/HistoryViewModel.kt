/*
 * Exposes the history list and its loading and empty flags as LiveData, filling them from
 * RoomHistoryHelper inside the base class's launch. Loading, deleting one entry and deleting
 * everything each end by re-querying all read history, publishing a fresh list and recomputing the
 * empty flag from it. Only loadHistory passes an error block and turns off the error toast.
 */
package app.history

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper

class HistoryViewModel : BaseViewModel() {
    private val repository = lazy { HistoryQuery() }
    val history = MutableLiveData<List<HistoryData>>()
    val loading = MutableLiveData<Boolean>()
    val empty = MutableLiveData<Boolean>()


    private fun getRepository() = repository.value

    fun loadHistory() {
        launch(
            {
                loading.value=true
                // empty is cleared before the query starts, so it stays false while loading is
                // true.
                empty.value = false
                val history = RoomHistoryHelper.queryAllReadHistory()
                this@HistoryViewModel.history.value = history.toList()
                empty.value = this@HistoryViewModel.history.value.isNullOrEmpty()
                loading.value=false
            },
            {
                // On failure history keeps its previous value, so empty follows the last published
                // list, and is true if nothing was ever published, because the value is still
                // null.
                loading.value=false
                empty.value = this@HistoryViewModel.history.value.isNullOrEmpty()
            },
            showErrorToast = false
        )
    }

    fun deleteHistory(historyData: HistoryData) {
        launch({
            RoomHistoryHelper.deleteReadHistory(historyData)
            val list = RoomHistoryHelper.queryAllReadHistory()
            // The list is reloaded rather than edited in place.
            this@HistoryViewModel.history.value = list.toList()
            empty.value = this@HistoryViewModel.history.value.isNullOrEmpty()
        })
    }

    fun deleteAllHistory(){
        launch({
            RoomHistoryHelper.deleteAllHistory()
            val list = RoomHistoryHelper.queryAllReadHistory()
            this@HistoryViewModel.history.value = list.toList()
            empty.value = this@HistoryViewModel.history.value.isNullOrEmpty()
        })
    }
}

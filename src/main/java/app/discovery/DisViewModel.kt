/*
 * Holds the discovery list for a screen, fetches it page by page from DisRepository and publishes
 * the results through LiveData. getProjectCategory and refreshProjectList load page 1 and replace
 * projectList, while loadMoreProjectList fetches the next page and appends it. A first-page load
 * must have set projectList before loadMoreProjectList runs, because that method dereferences the
 * current list with !!. Favourites and history are written through Room helpers.
 */
package app.discovery

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.ui.adapter.LoadState
import com.quarinex.`fun`.model.bean.discovery.DisListData
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper
import kotlinx.coroutines.launch

class DisViewModel : BaseViewModel() {
    val repository by lazy { DisRepository() }
    val projectList = MutableLiveData<List<DisListData>>()
    val loadState = MutableLiveData<LoadState>()
    val loading = MutableLiveData<Boolean>()
    val categoryLoaded = MutableLiveData<Boolean>()
    val listEmpty = MutableLiveData<Boolean>()
    /**
     * Holds the last page requested. Only refreshProjectList resets it to 1; getProjectCategory
     * does not.
     */
    var pageNumber = 1

    fun getProjectCategory() {
        // On failure categoryLoaded becomes true, while a successful load leaves it false.
        launch(
            block = {
                loading.value = true
                categoryLoaded.value = false
                val data = repository.getDisList(1)
                projectList.value = data
                loading.value = false
            },
            error = {
                loading.value = false
                categoryLoaded.value = true
            }
        )
    }

    /**
     * On failure, listEmpty mirrors the current list and is true if nothing has loaded yet.
     */
    fun refreshProjectList() {
        launch(
            block = {
                loading.value = true
                listEmpty.value = false
                pageNumber = 1
                val data = repository.getDisList(1)
                projectList.value = data
                loading.value = false
            },
            error = {
                loading.value = false
                listEmpty.value = projectList.value?.isEmpty() ?: true
            }
        )
    }

    /**
     * For example, after a refresh pageNumber is 1, so this call requests page 2. An empty page
     * leaves the list unchanged and sets END, and a failure also sets END without restoring
     * pageNumber.
     */
    fun loadMoreProjectList() {
        launch(
            block = {
                pageNumber++
                loadState.value = LoadState.LOADING
                val newData = repository.getDisList(pageNumber)
                // Append the new page to the current list
                projectList.value = projectList.value!! + newData
                if (newData.isEmpty()) loadState.value = LoadState.END
            },
            error = {
                loadState.value = LoadState.END
            }
        )
    }

    fun savefav(favdata: Favdata, context: Context) {
        // Runs in viewModelScope, so the write is cancelled if the ViewModel is cleared first.
        viewModelScope.launch {
            RoomFavHelper.addReadFav(favdata, context)
        }
    }

    fun saveHistory(historyData: HistoryData) {
        viewModelScope.launch {
            RoomHistoryHelper.addReadHistory(historyData)
        }
    }

}

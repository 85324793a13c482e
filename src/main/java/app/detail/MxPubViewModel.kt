package app.detail

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ui.adapter.LoadState
import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.mxbean.MxBean

class MxPubViewModel : BaseViewModel() {

    internal val apiService by lazy { MxPubService() }

    /**
     * Holds every page loaded so far, because load-more appends to it rather than replacing it.
     */
    val projectItems = MutableLiveData<List<MxBean>>()
    val loading = MutableLiveData<Boolean>()
    val finished = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()
    val loadState = MutableLiveData<LoadState>()

    /**
     * Replaces the list with the first page and resets the paging cursor.
     */
    fun getProjectCategory(id: String, path: String) {
        launch({
            loading.value = true
            finished.value = false

            apiService.run {
                RetrofitClient.mxApiService
                    .getSun(path, "publisher", id)
                    .let {
                        // The next link is cut down to its bare cursor, e.g.
                        // "finalId=abc&pageDirection=1" becomes "abc". A null next link leaves
                        // the cursor empty.
                        nextCursor = it.next?.replace("finalId=", "")?.replace("&pageDirection=1", "") ?: ""
                        projectItems.value = it.items
                        loading.value = false
                    }
            }
        }, {
            loading.value = false
            finished.value = true
        })
    }

    fun refreshProjectList(id: String, path: String) {
        launch({
            loading.value = true
            refreshing.value = false

            apiService.run {
                RetrofitClient.mxApiService
                    .getSun(path, "publisher", id)
                    .let {
                        projectItems.value = it.items
                        nextCursor = it.next?.replace("finalId=", "")?.replace("&pageDirection=1", "") ?: ""
                        loading.value = false
                    }
            }
        }, {
            loading.value = false
            // Reports refreshing as true only when the current list is empty. It is also true if
            // nothing has been loaded yet.
            refreshing.value = projectItems.value?.isEmpty() ?: true
        }, showErrorToast = false)
    }

    // Paging cursor taken from the response's next link
    var nextCursor = ""
}

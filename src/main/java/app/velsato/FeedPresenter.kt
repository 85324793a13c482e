package app.velsato

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ui.adapter.LoadState
import com.quarinex.`fun`.model.bean.zee.ZeeItem

/** The Zee search results of ZeeResultFragment: one query, paged by LoadMoreListAction. */
class FeedPresenter : BaseViewModel() {
    val repository = ZeeResultRepository()
    val searchResults = MutableLiveData<List<ZeeItem>>()
    val refreshing = MutableLiveData<Boolean>()
    val showEmpty = MutableLiveData<Boolean>()
    val showReload = MutableLiveData<Boolean>()
    val loadState = MutableLiveData<LoadState>()
    var page = 1
    @JvmField var query = ""

    /** Searches [q] from its first page; no results show the empty view, a failure the reload view. */
    fun load(q: String) {
        query = q
        page = 1
        launch({
            refreshing.value = true
            showReload.value = false
            val items = repository.search(q, repository.getToken(), page)
            searchResults.value = items
            showEmpty.value = items.isEmpty()
            refreshing.value = false
        }, {
            refreshing.value = false
            showReload.value = true
        })
    }
}

/*
 * Holds the list state for MxListFragment: projects carries the loaded items, loading drives the
 * refresh spinner, and the two reload flags pick which reload view is shown. Both loaders fetch
 * page 0 and replace projects outright, while pageIndex is advanced by the load-more job.
 */
package mxlist

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ui.adapter.LoadState
import com.quarinex.`fun`.model.bean.mxbean.list.MxListItem
import com.quarinex.`fun`.model.bean.mxbean.list.MxListPages
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class MxListViewModel : BaseViewModel() {
    val projects = MutableLiveData<List<MxListItem>?>()
    val service by lazy { MxListFetcher() }
    /**
     * Page number used by load-more; the two initial loads fetch page 0 without changing it.
     */
    var pageIndex = 0;
    val loading = MutableLiveData<Boolean>()
    val reloadVisible = MutableLiveData<Boolean>()
    val reloadListVisible = MutableLiveData<Boolean>()
    val loadState = MutableLiveData<LoadState>()
    fun loadProjectCategory(type: Int) {
        launch(block = {
            loading.value = true
            reloadVisible.value = false
            val pages: MxListPages<MxListItem> = suspendCoroutineUninterceptedOrReturn { service.fetchMxList(type, 0, 50, true, it) }
            projects.value = pages.items
            loading.value = false
        }, error = {
            loading.value = false
            reloadVisible.value = true
        })
    }

    /**
     * Unlike loadProjectCategory, a failure shows reloadListView only when nothing is loaded yet:
     * with 50 items already shown it stays hidden, and no error toast is requested.
     */
    fun refreshProjects(type: Int) {
        launch(block = {
            loading.value = true
            reloadListVisible.value = false
            val pages: MxListPages<MxListItem> = suspendCoroutineUninterceptedOrReturn { service.fetchMxList(type, 0, 50, true, it) }
            projects.value = pages.items
            loading.value = false
        }, error = {
            loading.value = false
            reloadListVisible.value = projects.value.isNullOrEmpty()
        }, showErrorToast = false)
    }

}

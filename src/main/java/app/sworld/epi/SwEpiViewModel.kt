/*
 * Holds a project's episode list and its loading flags as LiveData. The list is filled by an
 * initial load or a refresh, and page records the last page fetched so that load-more can continue
 * from it.
 */
package app.sworld.epi

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ui.adapter.LoadState
import com.quarinex.`fun`.model.main.sworld.SworldEpi

class SwEpiViewModel : BaseViewModel() {

    // 列表数据
    val repository = lazy { SwEpiRepository() }
    val projectList = MutableLiveData<List<SworldEpi>>()
    val isLoading = MutableLiveData<Boolean>()

    val loadFailed = MutableLiveData<Boolean>()
    val isListEmpty = MutableLiveData<Boolean>()

    // 分页加载
    val loadState: MutableLiveData<LoadState> = MutableLiveData<LoadState>()
    /**
     * Reset to 1 only by refreshProjectList; getProjectCategory leaves it unchanged.
     */
    var page = 1

    /**
     * Initial load of page 1, which signals failure through loadFailed and shows the default error
     * toast.
     */
    fun getProjectCategory(id: String) {
        launch(block = {
            isLoading.value = true
            loadFailed.value = false

            projectList.value = repository.value.fetchSwEpi(id, 1)
            isLoading.value = false
        }, error = {
            isLoading.value = false
            loadFailed.value = true
        })
    }

    /**
     * Reloads page 1 without the shared loading indicator; on error, isListEmpty mirrors the list
     * already shown, true if none.
     */
    fun refreshProjectList(id: String) {
        // Page is reset only after a successful fetch, so a failed refresh keeps the previous
        // paging position.
        launch(block = {
            isLoading.value = true
            isListEmpty.value = false

            val list = repository.value.fetchSwEpi(id, 1)
            projectList.value = list
            page = 1
            isLoading.value = false
        }, error = {
            isLoading.value = false
            isListEmpty.value = projectList.value?.isEmpty() ?: true
        }, showErrorToast = false)
    }
}

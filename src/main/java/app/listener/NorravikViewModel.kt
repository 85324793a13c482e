/*
 * Holds genre and list state as LiveData and fills it from the repository inside launch blocks,
 * where the second lambda handles failure. getProjectCategory comes first: it fills genres,
 * selects position 0 and loads page 1. refreshProjectList reloads page 1 for a position and resets
 * page. The load-more extensions in this package advance page and append to projectList. loading,
 * loadFailed and empty report progress and failure to observers.
 */
package app.listener

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ui.adapter.LoadState
import com.quarinex.`fun`.model.bean.priletia.VidGenre
import com.quarinex.`fun`.model.bean.priletia.VidList

class NorravikViewModel : BaseViewModel() {
    internal val repository by lazy { NorravikRepository() }

    val genres = MutableLiveData<List<VidGenre>>()
    val checkedPosition = MutableLiveData<Int>()
    val projectList = MutableLiveData<List<VidList>>()
    val loadState = MutableLiveData<LoadState>()
    val loading = MutableLiveData<Boolean>()
    val loadFailed = MutableLiveData<Boolean>()
    val empty = MutableLiveData<Boolean>()
    /**
     * Last page number requested; refreshProjectList resets it to 1, and loadMoreProjectList
     * increments it before each fetch.
     */
    var page = 1

    fun getProjectCategory() {
        launch({
            loading.value = true
            loadFailed.value = false
            val list = repository.getVidGenre()
            val id = list[0].id
            genres.value = list
            checkedPosition.value = 0
            // the first genre is selected and its first page is loaded
            projectList.value = repository.getVidlist(id!!, 1)
            loading.value = false
        }, {
            loading.value = false
            loadFailed.value = true
        }, showErrorToast = false)
    }

    /**
     * The default keeps the current selection, or 0 if none is set yet.
     */
    fun refreshProjectList(checkedPosition: Int = this.checkedPosition.value ?: 0) {
        launch({
            loading.value = true
            empty.value = false
            // switching to another genre clears the list shown so far
            if (checkedPosition != this@NorravikViewModel.checkedPosition.value) {
                projectList.value = ArrayList<VidList>()
                this@NorravikViewModel.checkedPosition.value = checkedPosition
            }
            val genreList = genres.value ?: run {
                loading.value = false
                return@launch
            }
            val id = genreList[checkedPosition].id
            projectList.value = repository.getVidlist(id!!, 1)
            page = 1
            loading.value = false
        }, {
            loading.value = false
            // On failure, empty is true only when no items are shown, also when the list was
            // never set.
            empty.value = projectList.value?.isEmpty() ?: true
        }, showErrorToast = false)
    }
}

/*
 * Holds live-TV screen state as LiveData: categories, the selected index, the channel list and
 * loading, failure and empty flags. getProjectCategory loads the categories and the first page of
 * the first one. refreshProjectList reloads page one for a chosen category. Sibling extension
 * functions append later pages using the shared page counter.
 */
package app.livetv

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ui.adapter.LoadState
import com.quarinex.`fun`.model.main.MainGenre
import com.quarinex.`fun`.model.main.MainLive

class LiveTvViewModel : BaseViewModel() {
    val repository by lazy { LiveTvRepository() }
    val genres = MutableLiveData<List<MainGenre>>()
    val checkedPosition = MutableLiveData<Int>()
    val projects = MutableLiveData<List<MainLive>>()
    val loadState = MutableLiveData<LoadState>()
    val loading = MutableLiveData<Boolean>()
    val loadFailed = MutableLiveData<Boolean>()
    val empty = MutableLiveData<Boolean>()

    /**
     * Last page number fetched: both loaders reset it to 1, and loadMoreProjectListCoroutine
     * increments it before each further request.
     */
    var page = 1
    fun getProjectCategory() {
        launch({
            page = 1
            loading.value = true
            loadFailed.value = false
            val channels = repository.loadCategories()
            checkedPosition.value = 0
            genres.value = channels
            // fetch data by category id; id 0 stands for all channels
            if (channels[0].id!=0){
                projects.value=repository.loadChannelsByCategory(channels[0].id!!,1,10).data
            }
            else{
                projects.value=repository.loadChannels(1,10).data
            }
            loading.value = false
        }, {
            loading.value = false
            loadFailed.value = true
        })
    }

    /**
     * Defaults to the current selection, or 0 if none. Picking a different index clears the list
     * before the request starts.
     */
    fun refreshProjectList(position: Int = checkedPosition.value ?: 0) {
        launch({
            page = 1
            loading.value = true
            empty.value = false
            if (position != checkedPosition.value) {
                projects.value = arrayListOf()
                checkedPosition.value = position
            }
            // Needs the genres from getProjectCategory; if none are loaded yet, it clears loading
            // and returns without a request.
            val repoCategories = genres.value?:run { loading.value = false; return@launch }
            val channels = if (repoCategories[position].id==0){
                repository.loadChannels(1,10).data
            }
            else{
                repository.loadChannelsByCategory(repoCategories[position].id!!,1,10).data
            }
           projects.value=channels
            loading.value = false
        }, {
            loading.value = false
            // True if no list was ever loaded.
            empty.value = projects.value?.isEmpty() ?: true
        })
    }


}

/*
 * Holds season and episode state for a details screen as LiveData. refreshDetailsList loads the
 * episodes of the season at an index, so seasons must be set first, and it updates the loading,
 * selection and emptiness flags as it runs.
 */
package quadator

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.quarinex.`fun`.model.bean.soft.SoftEpisodes
import com.quarinex.`fun`.model.bean.soft.SoftSeasons

class QuadaTorViewModel : BaseViewModel() {
    val seasons = MutableLiveData<List<SoftSeasons>>()
    val checkedPosition = MutableLiveData<Int>()
    val episodes = MutableLiveData<List<SoftEpisodes>>()
    val loading = MutableLiveData<Boolean>()
    val loaded = MutableLiveData<Boolean>()
    val episodesEmpty = MutableLiveData<Boolean>()
    val repository: QuadaTorRepository by lazy { QuadaTorRepository() }

    @JvmOverloads
    fun refreshDetailsList(seq: Int = checkedPosition.value ?: 0) {
        launch({
            loading.value = true
            episodesEmpty.value = false
            // when select a new season
            if (checkedPosition.value == null || seq != checkedPosition.value) {
                // Clearing first keeps the old season's episodes from showing while the new ones
                // load.
                episodes.value = arrayListOf()
                checkedPosition.value = seq
            }
            // With no seasons yet, loading ends and nothing is fetched; an index past the end
            // throws IndexOutOfBoundsException.
            var seasonsId = (seasons.value ?: run { loading.value = false; return@launch })[seq].id
            episodes.value = repository.getEpisodeList(seasonsId!!)
            loading.value = false
        }, {
            loading.value = false
            // On failure, emptiness follows the current list; null episodes count as empty.
            episodesEmpty.value = episodes.value?.isEmpty() ?: true
        })
    }
}

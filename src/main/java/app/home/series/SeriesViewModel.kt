/*
 * Keeps genres, the selected genre index and the paged series list in LiveData, fetched through a
 * lazily created SeriesRepository inside BaseViewModel's launch. getProjectCategory runs first: it
 * fills genres and selects index 0, which refreshProjectList and the load-more extension then
 * read. Both loaders reset page to 1 and fetch ten items, while isLoading, hasError and isEmpty
 * drive the UI.
 */
package app.home.series

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ui.adapter.LoadState
import com.quarinex.`fun`.model.main.MainGenre
import com.quarinex.`fun`.model.main.MainSeries

class SeriesViewModel : BaseViewModel() {

    val repository = lazy { SeriesRepository() }

    val genres = MutableLiveData<List<MainGenre>>()

    val selectedPosition = MutableLiveData<Int>()

    val seriesList = MutableLiveData<List<MainSeries>>()

    val loadState = MutableLiveData<LoadState>()

    val isLoading = MutableLiveData<Boolean>()

    val hasError = MutableLiveData<Boolean>()

    val isEmpty = MutableLiveData<Boolean>()

    /**
     * Last page fetched; both loaders reset it to 1 and LoadMoreProjectListCoroutine advances it.
     */
    var page = 1

    fun getProjectCategory() {
        launch({
            page = 1
            isLoading.value = true
            hasError.value = false
            val list = repository.value.getAllCategories()
            selectedPosition.value = 0
            genres.value = list
            // An empty category list or a null first id throws here.
            val categoryId = list[0].id!!
            // Category id 0 stands for the unfiltered series list
            val pagination = if (categoryId == 0) {
                repository.value.getSeries(page = 1, size = 10)
            } else {
                repository.value.getSeriesListByCat(categoryId = categoryId, page = 1, size = 10)
            }
            seriesList.value = pagination.data
            isLoading.value = false
        }, {
            isLoading.value = false
            hasError.value = true
        }, showErrorToast = false)
    }

    @JvmOverloads
    fun refreshProjectList(checkedPosition: Int = selectedPosition.value ?: 0) {
        launch({
            page = 1
            isLoading.value = true
            isEmpty.value = false
            // Switching genre clears the old list right away, so items from the previous genre are
            // not shown while the new page loads.
            if (checkedPosition != selectedPosition.value) {
                seriesList.value = ArrayList()
                selectedPosition.value = checkedPosition
            }
            // Without genres there is nothing to query, so loading just stops.
            val genres = genres.value ?: run {
                isLoading.value = false
                return@launch
            }
            val categoryId = genres[checkedPosition].id
            val pagination = if (categoryId == 0) {
                repository.value.getSeries(page = 1, size = 10)
            } else {
                repository.value.getSeriesListByCat(categoryId = categoryId!!, page = 1, size = 10)
            }
            seriesList.value = pagination.data
            isLoading.value = false
        }, {
            isLoading.value = false
            // isEmpty is also true when no list was ever loaded.
            isEmpty.value = seriesList.value?.isEmpty() ?: true
        }, showErrorToast = false)
    }

}

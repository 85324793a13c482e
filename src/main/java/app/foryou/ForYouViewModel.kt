/*
 * Holds the feed state for ForYouFragment. getProjectCategory resets page to 1, fetches the first
 * ten movies and then the first ten series one after the other, shuffles them together and
 * publishes the result to mainItems, setting loading to true before the work and false after it.
 * The second block given to launch sets loading to false and shows the reload view.
 */
package app.foryou

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ui.adapter.LoadState
import com.quarinex.`fun`.model.main.MainCommon
import java.util.Collections

class ForYouViewModel : BaseViewModel() {
    val repository by lazy { ForYouRepository() }
    val showError: MutableLiveData<String?> = MutableLiveData<String?>()
    val projectInfo: MutableLiveData<Int?> = MutableLiveData<Int?>()
    val mainItems = MutableLiveData<List<MainCommon>>()
    val loadState = MutableLiveData<LoadState>()
    val loading = MutableLiveData<Boolean>()
    val reloadVisible = MutableLiveData<Boolean>()
    val reloadModuleError = MutableLiveData<String?>()
    var page = 1

    fun getProjectCategory() {
        launch({
            page = 1
            loading.value = true
            reloadVisible.value = false

            val moviesCommon = repository.getMovieCommon(
           page = 1,
            pageSize = 10
            ).data

            val seriesCommon = repository.getSeriesCommon(
                page = 1,
                pageSize = 10
            ).data

            // With ten of each, the merged list holds up to twenty items in random order, so
            // movies and series are mixed together.
            val list = (moviesCommon + seriesCommon).toMutableList()
            Collections.shuffle(list)
            mainItems.value = list.toList()

            loading.value = false
        }, {
            loading.value = false
            reloadVisible.value = true
        }, showErrorToast = false)
    }
}

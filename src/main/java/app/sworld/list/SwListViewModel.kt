/*
 * Fetches paged lists for a type string through a lazily built repository and publishes the
 * results and load status as LiveData for the UI. loadProjectCategory and refreshProjectList fetch
 * page 1 and replace projectList. loadMoreProjectList advances a shared page counter and appends
 * to projectList, so it needs a first-page load to have run before it. Each call runs inside
 * launch with a second block that sets status flags on failure. History and favourites are written
 * through the Room helpers.
 */
package app.sworld.list

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ui.adapter.LoadState
import com.quarinex.`fun`.model.main.sworld.SworldList
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper
import java.util.Objects
import java.util.regex.Pattern

class SwListViewModel : BaseViewModel() {

    /**
     * Built on first access under a lock, so concurrent first reads share one repository.
     */
    private val repository: Lazy<SwListRepository> = lazy(
        mode = LazyThreadSafetyMode.SYNCHRONIZED,
        initializer = { SwListRepository() },
    )

    val projectList: MutableLiveData<List<SworldList?>?> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val error: MutableLiveData<Boolean> = MutableLiveData()
    val empty: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Last page requested by loadMoreProjectList; only refreshProjectList resets it, and
     * loadProjectCategory leaves it unchanged.
     */
    private var page: Int = 1
    val loadState: MutableLiveData<LoadState> = MutableLiveData()

    fun loadProjectCategory(type: String) {
        launch({
            loading.value = true
            error.value = false
            projectList.value = repository.value.getSwList(type, 1)
            loading.value = false
        }, {
            loading.value = false
            error.value = true
        })

    }

    fun loadMoreProjectList(type: String) {
        launch({

                // The page is incremented before the fetch, so a failed request still advances it:
                // after page 1, a failure leaves page at 2 and the next call asks for 3.
                page++
                loadState.value = LoadState.LOADING
                val indexData =
                    repository.value.getSwList(type, page)
                // Closed shows, empty pages and single-item pages end the list
                if (!Pattern.compile("(closed-shows)", Pattern.CASE_INSENSITIVE).matcher(type).find()) {
                    if (!indexData.isNullOrEmpty()) {
                        if (indexData.size != 1) {
                            // The `!!` throws if no first-page load has set projectList yet.
                            projectList.value = projectList.value!! +
                                indexData
                        } else {
                            loadState.value = LoadState.END
                        }
                    } else {
                        loadState.value = LoadState.END
                    }
                } else {
                    loadState.value = LoadState.END
                }

        }, {
            loadState.value = LoadState.END
        }, showErrorToast = false)

    }

    fun refreshProjectList(type: String) {
        launch({
            loading.value = true
            empty.value = false
            projectList.value = repository.value.getSwList(type, 1)
            // The page is reset only after page 1 arrives, so a failed refresh keeps the old
            // paging position.
            page = 1
            loading.value = false
        }, {
            loading.value = false
            // Empty reflects the list already shown; it is also true if nothing was ever loaded.
            empty.value = projectList.value?.isEmpty() ?: true
        }, showErrorToast = false)

    }

    fun saveHistory(historyData: HistoryData) {
        launch({
            Objects.requireNonNull(repository.value)
            RoomHistoryHelper.addReadHistory(historyData)
        })

    }
    fun savefav(favdata: Favdata, context: Context) {
        launch({
            Objects.requireNonNull(repository.value)
            RoomFavHelper.addReadFav(favdata, context)
        })

    }
}

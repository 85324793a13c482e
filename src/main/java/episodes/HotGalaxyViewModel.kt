/*
 * Fetches a movie list for a URL from the hot API service, keeps only non-premium entries and
 * publishes them through LiveData with loading, error and empty flags. Both fetch methods pass a
 * work block and a failure block to the inherited launch. On failure, the first load sets error,
 * while the refresh leaves the list as it was and sets empty instead.
 */
package episodes

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.hotbean.HotstarItem
import java.util.Objects

class HotGalaxyViewModel : BaseViewModel() {

    internal val model: DetailsHomeViewModel by lazy { DetailsHomeViewModel() }

    val items = MutableLiveData<List<HotstarItem>>()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    val empty = MutableLiveData<Boolean>()



    fun getProjectCategory(url: String) {
        launch({

                loading.value = true
                error.value = false

                Objects.requireNonNull(model)
                // Each !! throws NullPointerException if the body, results, assets or items is
                // null.
                val items = RetrofitClient.hotApiService.getMovieList(url, "PCTV", "IN").body!!.results!!.assets!!.items!!
                    .toList()

                .filter{
                    // A null premium flag throws; for flags true, false, false, two items are
                    // published.
                    !it.premium!!

                }
                this@HotGalaxyViewModel.items.value = items.toList()
                loading.value = false


        }, {

            loading.value = false
            error.value = true
        })
    }

    fun refreshProjectList(url: String) {
        launch({

                loading.value = true
                // Only empty is reset here, so error keeps its previous value.
                empty.value = false

                Objects.requireNonNull(model)
                val items = RetrofitClient.hotApiService.getMovieList(url, "PCTV", "IN").body!!.results!!.assets!!.items!!
                    .toList()
                    .filter{
                        !it.premium!!
                    }

                this@HotGalaxyViewModel.items.value = items.toList()
                loading.value = false


        }, {
            loading.value = false
            // True if no list was ever published; otherwise reflects the last published list.
            empty.value = this.items.value?.isEmpty() ?: true


        }, showErrorToast = false)
    }
}

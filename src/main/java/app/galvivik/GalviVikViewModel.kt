/*
 * Holds a season's containers and its episode list as LiveData, and keeps the paging cursor
 * nextPage that the load-more extensions read and overwrite. On selection it fetches the first
 * page of episodes for one container. refreshDetailsList reads containers, so loadSeasonDetails
 * must fill containers first.
 */
package app.galvivik

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ui.adapter.LoadState
import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.mxbean.MxBean
import com.quarinex.`fun`.model.bean.mxbean.tvshow.Container

class GalviVikViewModel : BaseViewModel() {

    /**
     * lazy builds the SeasonRepository on the first getRepository or refresh call, and the
     * functions shown use it only as an apply receiver.
     */
    private val repository = lazy(::SeasonRepository)
    val episodes = MutableLiveData<List<MxBean>>()
    val containers = MutableLiveData<List<Container>>()
    val checkedPosition = MutableLiveData<Int>()

    val loading = MutableLiveData<Boolean>()

    val loaded = MutableLiveData<Boolean>()

    //标记是否为空
    val empty = MutableLiveData<Boolean>()

    val loadState = MutableLiveData<LoadState>()

    /**
     * Holds the cursor for the next page, with the finalId= prefix and the &pageDirection=1 suffix
     * stripped. It is empty when the last response had no next.
     */
    var nextPage = ""

    fun getRepository() = repository.value

    @JvmOverloads
    fun refreshDetailsList(position: Int = checkedPosition.value ?: 0) {


        launch({
            repository.value.apply {
                loading.value = true
                empty.value = false
                // Selecting the current position again keeps the episodes already shown, while a
                // new position clears them and records itself before the fetch.
                if (checkedPosition.value != null && position == checkedPosition.value) {

                } else {
                    episodes.value = ArrayList()
                    checkedPosition.value = position
                }
                // Null containers skip the fetch and end loading; a position past the end of the list throws.
                containers.value?.get(position)?.let {
                    RetrofitClient.mxApiService.getTVEpisode(
                        "season", it.id!!
                    ).apply {
                        episodes.value = items
                        nextPage = next?.replace("finalId=", "")?.replace("&pageDirection=1", "") ?: ""
                        loading.value = false
                    }

                } ?: run { loading.value = false }

            }

        }, {
            loading.value = false
            // True when episodes was never set.
            empty.value = episodes.value?.isEmpty() ?: true
        })
    }


}

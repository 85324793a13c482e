/*
 * Holds season and episode lists for the details screen and reloads one season's free episodes on
 * demand, switching the loading, empty and selected-position flags around each fetch.
 */
package app.valnono

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.quarinex.`fun`.model.bean.hotbean.HotstarItem

class ValnoNoViewModel : BaseViewModel() {
    /**
     * Created on first use; internal, and the getDetailsCategory extension also reads it.
     */
    internal val service by lazy { SeasonEpisodeFetcher() }

    val detailsItems = MutableLiveData<List<HotstarItem>>()
    val allItems = MutableLiveData<List<HotstarItem>>()

    val checkedPosition = MutableLiveData<Int>()
    val isLoading = MutableLiveData<Boolean>()
    val showContent = MutableLiveData<Boolean>()
    val isEmpty = MutableLiveData<Boolean>()

    @JvmOverloads
    fun refreshDetailsList(position: Int = checkedPosition.value ?: 0) {
        launch(
            block = {
                isLoading.value = true
                isEmpty.value = false
                if (position != checkedPosition.value) {
                    // Clearing on a switch, say from season 0 to 2, means a failed fetch leaves an
                    // empty list, so the error block sets isEmpty true rather than showing the old
                    // season.
                    detailsItems.value = ArrayList()
                    checkedPosition.value = position
                }
                allItems.value?.let { list  ->
                    val vpt = list[position].id.toString()
                    val vid = list[position].categoryId.toString()
                    val categoryId = list[position].contentId.toString()
                    // this is fetching free eps only
                    val episodeList = service.fetchEpisodes(vpt, vid, categoryId, "0", "10000").body!!.results!!.assets!!.items!!.toMutableList().filter { !it.premium!! }
                    detailsItems.value = episodeList.toList()
                    isLoading.value = false
                } ?: run { isLoading.value = false }
            },
            error = {
                isLoading.value = false
                isEmpty.value = detailsItems.value?.isEmpty() ?: true
            }
        )
    }
}

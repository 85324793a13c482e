/*
 * Holds the search state for the result screen. search loads items from hotApiService into
 * LiveData that the fragment observes, along with the loading, empty and reload flags. savefav and
 * saveHistory write to the Room helpers in coroutines started by launch.
 */
package app.ui.refresh

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.hotbean.HotstarItem
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper

class HotResultViewModel : BaseViewModel() {

    private val repository by lazy{ HotSearchRepository() }
    val searchResults = MutableLiveData<List<HotstarItem>>()
    val loading = MutableLiveData<Boolean>()
    val reloadVisible = MutableLiveData<Boolean>()
    val emptyVisible = MutableLiveData<Boolean>()
    @JvmField var keywords = ""

    fun search(keywords: String) {
        launch({
            // The list is cleared only when the keywords change, so repeating the same search
            // keeps the old items on screen while it reloads.
            if (this@HotResultViewModel.keywords != keywords) {
                this@HotResultViewModel.keywords = keywords
                searchResults.value = mutableListOf()
            }

            loading.value = true
            emptyVisible.value = false
            reloadVisible.value = false
            val result = RetrofitClient.hotApiService.getSearchList(keywords, "10000", "PCTV", "IN")
            val results = result.body!!.results!!

            // Premium items are dropped; premium must be non-null on each item or !! throws.
            searchResults.value = results.items!!.toMutableList().filter { !it.premium!! }.toMutableList()

            loading.value = false
            // Emptiness is judged on the unfiltered items, before the premium filter.
            emptyVisible.value = results.items!!.isEmpty()
        }, {
            // The second block given to launch clears loading and shows the reload view instead.
            loading.value = false
            reloadVisible.value = true
        })
    }

    fun savefav(favdata: Favdata, context: Context) {
        launch({
            RoomFavHelper.addReadFav(favdata, context)
        })
    }

    fun saveHistory(historyData: HistoryData) {
        launch({
            RoomHistoryHelper.addReadHistory(historyData)
        })
    }
}

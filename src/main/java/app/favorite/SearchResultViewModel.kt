/*
 * Runs keyword searches through SearchResultRepository and publishes the results with loading,
 * empty and done flags, while saveFav stores a favourite through RoomFavHelper. lastKeywords
 * decides whether old results are cleared first.
 */
package app.favorite

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.quarinex.`fun`.model.bean.CommonBean
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper

class SearchResultViewModel : BaseViewModel() {

    val searchResults = MutableLiveData<List<CommonBean>>()

    val isEmpty = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val searchDone = MutableLiveData<Boolean>()

    private val repository by lazy { SearchResultRepository() }

    var lastKeywords = ""
    var lastType = ""

    fun search(keywords: String, type: String) {
        launch({
            // Results are cleared only when the keywords change, so repeating a search with a new
            // type keeps the previous list visible until the new one arrives.
            if (keywords != lastKeywords) {
                lastKeywords = keywords
                searchResults.value = emptyList()
            }
            lastType = type
            loading.value = true
            isEmpty.value = false
            searchDone.value = false
            val newResults = repository.search(keywords, type)
            searchResults.value = newResults
            loading.value = false
            isEmpty.value = newResults.isEmpty()
        }, {
            // searchDone becomes true only in this second block passed to launch.
            loading.value = false
            searchDone.value = true
        })
    }

    fun saveFav(favdata: Favdata, context: Context) {
        launch({
            repository.run {
                RoomFavHelper.addReadFav(favdata, context)
            }
        })
    }
}

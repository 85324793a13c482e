/*
 * Holds the home screen's LiveData and fills it from a lazily created HomeRepository inside
 * BaseViewModel's launch blocks. loadData sets loading, publishes the live-mode, home, explore and
 * history values in sequence, then clears loading. A second block passed to launch clears loading
 * and decides the empty state. History saves write through RoomHistoryHelper and then republish
 * the reloaded list; favorite saves only write through RoomFavHelper.
 */
package adapter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.quarinex.`fun`.model.bean.homebean.Explore
import com.quarinex.`fun`.model.main.MainCommon
import com.quarinex.`fun`.model.main.MainHome
import com.quarinex.`fun`.model.main.MainLiveMode
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper

class HomeViewModel : BaseViewModel() {
    private val repository by lazy { HomeRepository() }
    val exploreList = MutableLiveData<List<Explore>>()
    val homeData = MutableLiveData<MainHome>()
    val liveModeData = MutableLiveData<MainLiveMode>()
    val loading = MutableLiveData<Boolean>()
    val showEmptyState = MutableLiveData<Boolean>()
    val liveModeEnabled = MutableLiveData<Boolean>()
    val historyList = MutableLiveData<List<HistoryData>>()
    val mainCommonList = MutableLiveData<List<MainCommon>>()

    fun loadData() {
        launch({
            loading.value = true
            showEmptyState.value = false

            // The safe call leaves liveModeEnabled null when loadLiveMode returns null.
            liveModeEnabled.value = getRepository().loadLiveMode()?.LiveModeEnable

            liveModeData.value = getRepository().loadLiveMode()
            homeData.value = getRepository().loadHome()
            exploreList.value = getRepository().loadExplore()
            val h = getRepository().loadHistory()
            // The loaded history is copied into a List before it is published.
            historyList.value = h.toList()
            loading.value = false
        }, {
            // Loading is reset here as well, so the spinner does not stay on when this block runs
            // instead of the main one.
            loading.value = false
            // Empty state only when neither the common list nor the explore list has entries
            showEmptyState.value = mainCommonList.value.isNullOrEmpty() && exploreList.value.isNullOrEmpty()
        })
    }

    fun saveHistory(data: HistoryData) {
        launch({
            getRepository().let { repo ->
                RoomHistoryHelper.addReadHistory(data)
                val h = repo.loadHistory()
                historyList.value = h.toList()
            }
        })
    }

    fun addHistory(data: HistoryData) = saveHistory(data)

    /**
     * Nothing is reloaded or published after the write, so no LiveData reflects the new favorite.
     */
    fun saveFav(favdata: Favdata, context: Context) {
        launch({
            getRepository().let {
                RoomFavHelper.addReadFav(favdata, context)
            }
        })
    }

    fun addFavorite(favdata: Favdata, context: Context) = saveFav(favdata, context)

    /**
     * Internal rather than private so the deleteHistory extension in this package can reach the
     * lazy repository.
     */
    internal fun getRepository(): HomeRepository {
        return repository
    }
}

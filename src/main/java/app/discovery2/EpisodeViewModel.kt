/*
 * Keeps the episode list and the loading, refreshing and empty flags as LiveData, and fills the
 * list from EpisodeRepository, always asking for page 1 with the stored token. getProjectCategory
 * hands its work to extension functions, while refreshEpisodes fetches inline and also sets empty.
 */
package app.discovery2

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import core.AppContextHolder
import image.ImageLoader
import com.quarinex.`fun`.model.bean.discovery.DataDis

class EpisodeViewModel : BaseViewModel() {

    /**
     * Built on first access by invoking RepositoryFactory; it is internal so the extension
     * functions can reach it.
     */
    internal val repository by lazy(RepositoryFactory)

    val episodes = MutableLiveData<List<DataDis>>()
    val loading = MutableLiveData<Boolean>()
    val refreshing = MutableLiveData<Boolean>()
    val empty = MutableLiveData<Boolean>()

    fun getProjectCategory(seasonNumber: String, showID: String) {
        launch(
            {
            loadProjectCategory(seasonNumber, showID)
        }, {
            finishProjectCategory()
        })
    }

    fun refreshEpisodes(seasonNumber: String, showID: String) {
        launch(
            {
            loading.value = true
            empty.value = false
            val token = ImageLoader.getPrefs(AppContextHolder.context).getString("dis_token")
            val carList = repository.loadEpisodes(seasonNumber, showID, 1, token)

            episodes.value = carList
            loading.value = false
        }, {
            // Example: an empty list from the load gives empty true, while an earlier non-empty
            // list keeps it false.
            loading.value = false
            // True if episodes was never set.
            empty.value = episodes.value?.isEmpty() ?: true
        })
    }

}

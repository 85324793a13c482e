/*
 * Holds the season and episode screen state as LiveData. The season list and checkedPosition
 * choose which season refreshDetailsList loads; it fetches a token, replaces episodes with page 0
 * and sets page to 1, which EpisodeInitAction advances for each later page. loading is raised
 * around each fetch and cleared on every exit path shown.
 */
package app.zee.episode

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ui.adapter.LoadState
import com.quarinex.`fun`.model.bean.zee.series.ZeeEpisode

class ZeeEpiViewModel : BaseViewModel() {

    /**
     * Created on the first getRepository call and reused afterwards.
     */
    private val repositoryLazy: Lazy<ZeeEpiRepository> =
        lazy(::ZeeEpiRepository)

    fun getRepository(): ZeeEpiRepository = repositoryLazy.value

    val episodes = MutableLiveData<List<ZeeEpisode>>()
    val seasons = MutableLiveData<List<ZeeEpisode>>()
    val checkedPosition = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>()
    val detailsReady = MutableLiveData<Boolean>()
    val isEmptyState: MutableLiveData<Boolean> = MutableLiveData()
    val loadState = MutableLiveData<LoadState>()

    var page = 1

    fun refreshDetailsList(position: Int = checkedPosition.value ?: 0) {
        launch({
            loading.value = true
            isEmptyState.value = false
            val token = getRepository().fetchToken()

            // 切换到其他季时先清空剧集并记录新位置
            val currentPosition = checkedPosition.value
            // Reselecting the current season keeps its episodes visible until the new response
            // replaces them.
            if (currentPosition == null || position != currentPosition) {
                episodes.value = ArrayList()
                checkedPosition.value = position
            }

            // Seasons not loaded yet: stop here and clear loading.
            val seasonList = seasons.value ?: run {
                loading.value = false
                return@launch
            }
            val selectedSeasonId = seasonList[position].id

            val response = getRepository().fetchEpisodes(selectedSeasonId!!, token, 0)
            episodes.value = response.episode
            page = 1
            loading.value = false
        }, {
            loading.value = false
            // On failure the empty state shows only when no episodes are held, null episodes
            // included.
            isEmptyState.value = episodes.value?.isEmpty() ?: true
        }, showErrorToast = false)
    }
}

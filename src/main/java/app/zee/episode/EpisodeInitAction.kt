/*
 * Appends the next page of episodes for the selected season whenever the list adapter asks for
 * more. It shares page, seasons, checkedPosition and episodes with ZeeEpiViewModel, whose
 * refreshDetailsList resets page to 1, and reports progress through loadState.
 */
package app.zee.episode

import app.ui.adapter.LoadState
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.quarinex.`fun`.model.bean.zee.series.ZeeEpisode
import com.quarinex.`fun`.model.bean.zee.series.ZeeTvData
import com.quarinex.`fun`.ui.main.thirdparty.zeepy.seasons.ZeeEpiActivity

class EpisodeInitAction(private val activity: ZeeEpiActivity) : OnLoadMoreListener {

    override fun onLoadMore() {
        with(activity.viewModel) {
            launch({
                // Advanced before the request, so a failed fetch still uses up that page number.
                page++
                loadState.value = LoadState.LOADING

                val token = getRepository().fetchToken()

                // Without seasons or a selection it returns quietly, leaving loadState at LOADING.
                val currentSeasons = seasons.value ?: return@launch
                val index = checkedPosition.value ?: return@launch
                val selectedSeasonId = currentSeasons[index].id

                val response: ZeeTvData<ZeeEpisode> =
                    getRepository().fetchEpisodes(selectedSeasonId!!, token, page)

                episodes.value = episodes.value!! + response.episode

                if (response.episode.isEmpty() || response.episode.size == 0) {
                    loadState.value = LoadState.END
                }
            }, {
                loadState.value = LoadState.END
            }, showErrorToast = false)
        }
    }
}

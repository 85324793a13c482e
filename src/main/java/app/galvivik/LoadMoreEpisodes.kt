/*
 * Fetches the next page of episodes for the selected container, using nextPage as the cursor. It
 * appends that page to episodes and sets END when paging stops.
 */
package app.galvivik

import app.ui.adapter.LoadState
import com.quarinex.`fun`.model.api.RetrofitClient

suspend fun GalviVikViewModel.loadMoreEpisodes() {
    getRepository().apply {
        loadState.value = LoadState.LOADING

        // If there are no containers or no selection, the function returns early and loadState
        // stays at LOADING.
        val containers1 = containers.value ?: return

        val checked = checkedPosition.value ?: return

        RetrofitClient.mxApiService.getTVEpisode2(
            "season", containers1[checked].id!!, nextPage, 1
        ).apply {
            this@loadMoreEpisodes.nextPage =
                next?.replace("finalId=", "")?.replace("&pageDirection=1", "") ?: ""
            // Expects episodes to be set already; a null list throws here.
            episodes.value = episodes.value!! + items

            // A missing or empty cursor or an empty page ends paging.
            if (next.isNullOrEmpty() || items.size == 0) {
                loadState.value = LoadState.END
            }


        }
    }
}

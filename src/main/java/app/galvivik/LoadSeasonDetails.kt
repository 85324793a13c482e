/*
 * Loads a TV show by sid and publishes the containers of its first tab. It then fetches the first
 * page of episodes for the first container, with loading set true before both requests and false
 * after them.
 */
package app.galvivik

import android.util.Log
import com.quarinex.`fun`.model.api.RetrofitClient

suspend fun GalviVikViewModel.loadSeasonDetails(sid: String) {
    getRepository().apply {
        loading.value = true
        loaded.value = false
        RetrofitClient.mxApiService.getTvShowDetails("tvshow", sid).apply {
            // Expects at least one tab and one container with an id; otherwise the indexing or the
            // !! throws before loading is reset here.
            val containers = tabs[0].containers!!
            val id = containers[0].id
            Log.i("genres", containers.toString())
            this@loadSeasonDetails.containers.value = containers
            val detailsList = RetrofitClient.mxApiService.getTVEpisode(
                "season", id!!
            )
            detailsList.apply {
                // Keeps only the cursor, e.g. "finalId=abc&pageDirection=1" becomes "abc"; a null
                // next leaves it empty.
                this@loadSeasonDetails.nextPage =
                    next?.replace("finalId=", "")?.replace("&pageDirection=1", "") ?: ""
                episodes.value = items
            }
        }
        loading.value = false
    }
}

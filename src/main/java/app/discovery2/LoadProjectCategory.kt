/*
 * Fetches page 1 of episodes for getProjectCategory with the stored dis_token. It sets refreshing
 * false and loading true before the call, and sets loading false once the list is posted.
 */
package app.discovery2

import core.AppContextHolder
import image.ImageLoader

internal suspend fun EpisodeViewModel.loadProjectCategory(seasonNumber: String,showID: String
) {
    loading.value = true
    refreshing.value = false
    val token = ImageLoader.getPrefs(AppContextHolder.context).getString("dis_token")
    val carList = repository.loadEpisodes(seasonNumber,showID, 1, token)

    episodes.value = carList
    loading.value = false
}

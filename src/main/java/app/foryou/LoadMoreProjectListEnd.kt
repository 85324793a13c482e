/*
 * Marks the feed's paging as finished without fetching anything.
 */
package app.foryou

import app.ui.adapter.LoadState

suspend fun ForYouViewModel.loadMoreProjectListEnd() {
    loadState.value = LoadState.END
}

/*
 * Ends a getProjectCategory run by clearing loading and setting refreshing true.
 */
package app.discovery2

internal fun EpisodeViewModel.finishProjectCategory() {
    loading.value = false
    refreshing.value = true
}

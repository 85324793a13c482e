/*
 * Ends a season load by clearing loading and setting loaded to true.
 */
package app.galvivik

suspend fun GalviVikViewModel.hideSeasonLoading() {
    loading.value = false
    loaded.value = true
}

/*
 * Marks paging as ended by setting loadState to END.
 */
package app.galvivik

import app.ui.adapter.LoadState

suspend fun GalviVikViewModel.loadMoreFinished() {
    loadState.value = LoadState.END
}

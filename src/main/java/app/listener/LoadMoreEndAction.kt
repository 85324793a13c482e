/*
 * Sets the view model's loadState to END to signal that paging has finished.
 */
package app.listener

import app.ui.adapter.LoadState

suspend fun NorravikViewModel.loadMoreEnd() {
    loadState.value = LoadState.END
}

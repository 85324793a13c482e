/*
 * Marks the view model's paging as finished by posting LoadState.END.
 */
package app.detail

import app.ui.adapter.LoadState

fun MxPubViewModel.loadMoreEnd() {
    loadState.value = LoadState.END
}

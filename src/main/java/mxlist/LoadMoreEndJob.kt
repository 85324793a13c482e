/*
 * Sets loadState to END, which the fragment forwards to its adapter.
 */
package mxlist

import app.ui.adapter.LoadState

internal suspend fun MxListViewModel.loadMoreEndJob() {
    this.loadState.value = LoadState.END
}

/*
 * Sets loadState to END, marking the paged list as finished.
 */
package app.home.series

import app.ui.adapter.LoadState

fun SeriesViewModel.LoadMoreProjectListDone() {
    loadState.value = LoadState.END
}

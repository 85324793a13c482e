/*
 * Ends paging by setting the view model's loadState to END.
 */
package zee.list

import app.ui.adapter.LoadState

fun ZeeListViewModel.loadMoreProjectListEnd() {
    loadState.value = LoadState.END
}

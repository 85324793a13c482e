package app.ext

import app.ui.adapter.LoadState
import com.chad.library.adapter.base.module.BaseLoadMoreModule

/**
 * Shows a list's paging state on its load-more footer. END ends paging ("no more"). While LOADING the
 * footer keeps loading; the next page's list (setList) makes it ready again.
 */
fun BaseLoadMoreModule.updateLoadState(state: LoadState) {
    if (state == LoadState.END) loadMoreEnd()
}

@JvmName("updateLoadStateOf")
fun updateLoadState(module: BaseLoadMoreModule, state: LoadState) = module.updateLoadState(state)

/*
 * Handles load-more by launching the view model's loadMoreProjectList, with loadMoreProjectListEnd
 * as the second callback and error toasts turned off.
 */
package app.foryou

import com.chad.library.adapter.base.listener.OnLoadMoreListener

class ForYouRefreshListener(
    private val fragment: ForYouFragment
) : OnLoadMoreListener {
    override fun onLoadMore() {
        val viewModel = fragment.viewModel
        viewModel.launch({ viewModel.loadMoreProjectList() }, { viewModel.loadMoreProjectListEnd() }, showErrorToast = false)
    }
}

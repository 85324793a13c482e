/*
 * At the end of the list, runs LoadMoreProjectListCoroutine through the view model launch, passing
 * LoadMoreProjectListDone as the second block, with error toasts off.
 */
package app.home.series

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class SeriesLoadMoreListener(private val fragment: SeriesFragment): OnLoadMoreListener {
    override fun onLoadMore() {
        fragment.viewModel.launch(
            { fragment.viewModel.LoadMoreProjectListCoroutine() },
            { fragment.viewModel.LoadMoreProjectListDone() },
            showErrorToast = false
        )
    }
}

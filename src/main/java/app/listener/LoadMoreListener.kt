package app.listener

import com.chad.library.adapter.base.listener.OnLoadMoreListener

/**
 * Holds the fragment and runs its view model's next-page load; a failure ends paging.
 */
class LoadMoreListener(private val fragment: AnimeBoxFragment) : OnLoadMoreListener {

    override fun onLoadMore() {
        fragment.viewModel.launch({ fragment.viewModel.loadMoreProjectList() }, { fragment.viewModel.loadMoreEnd() })
    }
}

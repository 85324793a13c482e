package app.movie.viewmodel

import com.chad.library.adapter.base.listener.OnLoadMoreListener

/**
 * The movie list's load-more listener: appends the next page of the chosen category; a failed page
 * ends paging without a toast.
 */
class BannerAdapter(private val fragment: ProjectFragment) : OnLoadMoreListener {
    override fun onLoadMore() {
        val viewModel = fragment.viewModel
        viewModel.launch({ LoadMoreProjectsContinuation(viewModel)() }, { LoadMoreEndContinuation(viewModel)() }, showErrorToast = false)
    }
}

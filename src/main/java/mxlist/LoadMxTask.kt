/*
 * On load-more, runs loadMoreProjectListJob for this position through the view model; any error
 * calls loadMoreEndJob instead, with no toast.
 */
package mxlist

import com.chad.library.adapter.base.listener.OnLoadMoreListener

class LoadMxTask(val position: Int, val fragment: MxListFragment) :
        OnLoadMoreListener {
    override fun onLoadMore() {
        fragment.viewModel.launch(
                block = { fragment.viewModel.loadMoreProjectListJob(position) },
                error = { fragment.viewModel.loadMoreEndJob() },
                showErrorToast = false
        )
    }
}

/*
 * Load-more listener that asks the fragment's view model for the next page of the pub's projects,
 * with loadMoreEnd as launch's second block and no error toast.
 */
package app.detail

import com.chad.library.adapter.base.listener.OnLoadMoreListener

class LoadPageRunnable(private val id: String?, private val path: String?, private val category: MxPubFragment) :
    OnLoadMoreListener {
    override fun onLoadMore() {
        val mxPubViewModel: MxPubViewModel = MxPubFragment.viewModelOf(category)
        // The id and path must be non-null, or the !! throws.
        val pubId: String = id!!
        val pubPath: String = path!!
        mxPubViewModel.launch(
            { mxPubViewModel.loadMoreProjectList(pubPath, pubId) },
            { mxPubViewModel.loadMoreEnd() },
            showErrorToast = false
        )
    }
}

/*
 * Runs loadMoreProjectListJob for the fragment's type when the adapter asks for more, with
 * loadMoreProjectListEnd as the second block. A null type makes the !! throw.
 */
package zee.list

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class LoadMoreListener(
    private val type: String?,
    private val fragment: ZeeListFragment
) : OnLoadMoreListener {

    override fun onLoadMore() {

        fragment.viewModel.launch(
            { fragment.viewModel.loadMoreProjectListJob(type!!) }, { fragment.viewModel.loadMoreProjectListEnd() }, null, false
        )
    }
}

package app.listener

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh reloads the first page of the checked genre. */
class SwipeRefreshListener(private val fragment: AnimeBoxFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.refreshProjectList()
    }
}

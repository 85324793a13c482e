package app.priletia

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh reloads the first page of the checked genre. */
class SwipeRefreshListener(val fragment: PrileTiaFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.getViewModel().refreshProjectList()
    }
}

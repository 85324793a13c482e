package app.ui.explore

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** The "live" list's pull-to-refresh and its empty panel's button: the list is fetched again. */
class LiveSwipeRefreshListener(private val fragment: LiveListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.viewModel.refreshProjectList("live")
}

class LiveTabClickListener(private val fragment: LiveListFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.refreshProjectList("live")
}

/** The error panel's button: the full load again. */
class LiveStartClickListener(private val fragment: LiveListFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.loadProjectCategory("live")
}

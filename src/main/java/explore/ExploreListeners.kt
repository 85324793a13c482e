package explore

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quarinex.`fun`.common.core.ActivityHelper
import com.quarinex.`fun`.ui.main.thirdparty.explore.ExploreActivity

/** The "others" list's pull-to-refresh and its empty panel's button: the list is fetched again. */
class ExploreSwipeRefreshListener(private val fragment: ProjectFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.viewModel.refreshProjectList("others")
}

class ExploreOthersRefreshClickListener(private val fragment: ProjectFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.refreshProjectList("others")
}

/** The error panel's button: the full load again. */
class ExploreOthersLoadClickListener(private val fragment: ProjectFragment) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.loadProjectCategory("others")
}

/** ExploreActivity's back arrow (and back key) closes it. */
object ExploreCloseClickListener : View.OnClickListener {
    override fun onClick(view: View) = ActivityHelper.finish(ExploreActivity::class.java)
}

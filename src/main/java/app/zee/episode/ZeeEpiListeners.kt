package app.zee.episode

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quarinex.`fun`.common.core.ActivityHelper
import com.quarinex.`fun`.ui.main.thirdparty.zeepy.seasons.ZeeEpiActivity
import com.quarinex.pro.R

/** The back button closes the episode screen. */
object ZeeEpiCloseClickListener : View.OnClickListener {
    override fun onClick(v: View) = ActivityHelper.finish(ZeeEpiActivity::class.java)
}

/** Pull-to-refresh reloads the checked season's episodes. */
class ZeeEpiRefreshListener(private val activity: ZeeEpiActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = activity.viewModel.refreshDetailsList()
}

/** The error view's reload button loads the seasons and the first season's episodes again. */
class ZeeEpiRefreshClickListener(private val activity: ZeeEpiActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewModel = activity.viewModel
        viewModel.launch({ viewModel.detailsCategoryFetch(activity.seasonId) }, { viewModel.detailsCategoryDone() }, showErrorToast = false)
    }
}

/** The header's list button empties the episode list, as the other season screens' button does. */
class ZeeEpiRetryClickListener(private val activity: ZeeEpiActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.mAdapter.refreshItems()
}

/** A tap on the title scrolls the episodes back to the first one. */
class ZeeEpiScrollTopClickListener(private val activity: ZeeEpiActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
}

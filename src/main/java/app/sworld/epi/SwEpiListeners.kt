package app.sworld.epi

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialogs.PlayerLauncher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarinex.`fun`.App
import com.quarinex.`fun`.common.core.ActivityHelper
import com.quarinex.`fun`.model.main.sworld.SworldEpi
import com.quarinex.`fun`.ui.main.thirdparty.sworld.epi.SwEpiActivity
import episodes.EpisodeAdapter

/** The bar's ivReverse: empties the shown list. */
class SwEpiRetryClickListener(private val activity: SwEpiActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.adapter.reload()
}

object SwEpiCloseClickListener : View.OnClickListener {
    override fun onClick(v: View?) = ActivityHelper.finish(SwEpiActivity::class.java)
}

class SwEpiRefreshListener(private val activity: SwEpiActivity, private val id: String) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = activity.viewModel.refreshProjectList(id)
}

/** An episode's tap plays its link. */
class SwEpiItemClickListener(private val adapter: EpisodeAdapter, private val activity: SwEpiActivity) : OnItemClickListener {
    override fun onItemClick(a: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val episode = adapter.getItem(position) as SworldEpi
        App.getInstance().showRewardedAd(activity)
        PlayerLauncher.launchUrl(activity, episode.link, title = episode.title, image = episode.img)
    }
}

package app.sworld.list

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialogs.AppHelper
import app.selretor.SelretorAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.quarinex.`fun`.App
import com.quarinex.`fun`.common.core.ActivityHelper
import com.quarinex.`fun`.model.main.sworld.SworldList
import com.quarinex.`fun`.ui.main.thirdparty.sworld.epi.SwEpiActivity
import com.quarinex.`fun`.ui.main.thirdparty.sworld.list.SwListActivity

/** A show's tap: opens its episodes (SwEpiActivity) and records it in the history as a "sworld" series. */
private fun openShow(activity: Activity, viewModel: SwListViewModel, show: SworldList) {
    App.getInstance().showRewardedAd(activity)
    activity.startActivity(Intent(activity, SwEpiActivity::class.java)
        .putExtra("param_id", show.link).putExtra("param_season_title", show.title))
    viewModel.saveHistory(AppHelper.toHistoryData(show, show.title.toString(), "series", "sworld"))
}

/** A show's long press: saves it as a "sworld" series favourite. */
private fun saveShow(activity: Activity, viewModel: SwListViewModel, show: SworldList): Boolean {
    viewModel.savefav(AppHelper.toFavdata(show, show.title.toString(), "series", "sworld"), activity)
    return true
}

// ---- SwListActivity (a genre's shows, "param_id" = the list type)

/** The bar's ivReverse: empties the shown list. */
class ListBackClickListener(private val activity: SwListActivity) : View.OnClickListener {
    override fun onClick(v: View?) = activity.adapter.refreshItems()
}

object ListCloseClickListener : View.OnClickListener {
    override fun onClick(v: View?) = ActivityHelper.finish(SwListActivity::class.java)
}

class ListRefreshListener(private val activity: SwListActivity, private val id: String) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = activity.viewModel.refreshProjectList(id)
}

/** Load more: the next page of the list. */
class ListEpisodeClickListener(private val id: String, private val activity: SwListActivity) : OnLoadMoreListener {
    override fun onLoadMore() = activity.viewModel.loadMoreProjectList(id)
}

class ListItemClickListener(private val adapter: SelretorAdapter, private val activity: SwListActivity) : OnItemClickListener {
    override fun onItemClick(a: BaseQuickAdapter<*, *>, view: View, position: Int) =
        openShow(activity, activity.viewModel, adapter.getItem(position) as SworldList)
}

class ListItemLongClickListener(private val adapter: SelretorAdapter, private val activity: SwListActivity) : OnItemLongClickListener {
    override fun onItemLongClick(a: BaseQuickAdapter<*, *>, view: View, position: Int) =
        saveShow(activity, activity.viewModel, adapter.getItem(position) as SworldList)
}

// ---- SwListFragment (TPFragActivity "SwList", argument "type")

/** The host's ivReverse: empties the shown list. */
class ListSettingsClickListener(private val fragment: SwListFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.mAdapter.refreshItems()
}

class ListLinkRefreshListener(private val fragment: SwListFragment, private val linkType: String?) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.viewModel.refreshProjectList(linkType!!)
}

/** Load more: the next page of the list. */
class ListLinkClickListener(private val linkType: String?, private val fragment: SwListFragment) : OnLoadMoreListener {
    override fun onLoadMore() = fragment.viewModel.loadMoreProjectList(linkType!!)
}

class ListEpisodeItemClickListener(private val adapter: SelretorAdapter, private val fragment: SwListFragment) : OnItemClickListener {
    override fun onItemClick(a: BaseQuickAdapter<*, *>, view: View, position: Int) =
        openShow(fragment.requireActivity(), fragment.viewModel, adapter.getItem(position) as SworldList)
}

class ListEpisodeItemLongClickListener(private val adapter: SelretorAdapter, private val fragment: SwListFragment) : OnItemLongClickListener {
    override fun onItemLongClick(a: BaseQuickAdapter<*, *>, view: View, position: Int) =
        saveShow(fragment.requireActivity(), fragment.viewModel, adapter.getItem(position) as SworldList)
}

/** reloadListView's button (shown when a refresh left the list empty): refreshes again. */
class ListLinkPlayClickListener(private val fragment: SwListFragment, private val linkType: String?) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.viewModel.refreshProjectList(linkType!!)
}

/** reloadView's button (shown when the first load failed): loads the list again. */
class ListLinkSearchClickListener(private val fragment: SwListFragment, private val linkType: String?) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.viewModel.loadProjectCategory(linkType!!)
}

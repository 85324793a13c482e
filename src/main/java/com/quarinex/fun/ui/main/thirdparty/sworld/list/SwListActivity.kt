/*
 * Shows a paged list for the id in the launching intent through SelretorAdapter. It supports
 * pull-to-refresh, load-more, tap and long-press handlers, and a five-column grid on TV devices.
 * initData sets up the views and listeners, then starts SwListViewModel's first refresh and
 * category load. initViews binds the projectList, loading, loadState, error and empty LiveData to
 * the adapter, the spinner and the reload views. The listener objects hold this activity, and some
 * also hold the adapter, so they can act on it.
 */
package com.quarinex.`fun`.ui.main.thirdparty.sworld.list

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseViewModelActivity
import com.quarinex.pro.R
import app.history.RefreshHelper
import app.sworld.list.ListBackClickListener
import app.sworld.list.ListCloseClickListener
import app.sworld.list.ListEpisodeClickListener
import app.sworld.list.ListItemClickListener
import app.sworld.list.ListItemLongClickListener
import app.sworld.list.ListRefreshListener
import app.sworld.list.SwListViewModel
import app.selretor.SelretorAdapter
import app.ext.updateLoadState

class SwListActivity : BaseViewModelActivity<SwListViewModel>() {

    /**
     * Assigned only when param_id is present, and each observer in initViews reads it.
     */
    lateinit var adapter: SelretorAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_mx_details
    }

    override fun getViewModelClass(): Class<SwListViewModel> {
        return SwListViewModel::class.java
    }

    override fun initData() {
        findViewById<ImageView>(R.id.ivReverse).setOnClickListener(ListBackClickListener(this))
        val id = intent.getStringExtra("param_id")
        if (id != null) {
            val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary)
            swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
            // The refresh listener keeps the id, so a pull reloads the same list.
            swipeRefreshLayout.setOnRefreshListener(ListRefreshListener(this, id))
            val param = intent.getStringExtra("param_title")
            if (param != null) {
                // This sets the Activity's own title property first, and the toolbar TextView then
                // reads it back, so both show the passed title.
                title = param
                findViewById<TextView>(R.id.tvTitle).text = title
                findViewById<ImageView>(R.id.ivBack).setOnClickListener(ListCloseClickListener)
            }
        }
        // TV devices get a five-column grid
        if ((getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 5)
        val selretorAdapter = SelretorAdapter(R.layout.item_mxpub, 1)
        intent.getStringExtra("param_id")?.let {
            selretorAdapter.config.apply {
                // ListEpisodeClickListener serves here as the load-more callback and is bound to
                // the same id as the refresh.
                setOnLoadMoreListener(ListEpisodeClickListener(id = it, activity = this@SwListActivity))
                isEnableLoadMore = true
            }
            selretorAdapter.itemClickListener = ListItemClickListener(selretorAdapter, this)
            // The tap and long-press listeners both receive the adapter and this activity.
            selretorAdapter.itemLongClickListener = ListItemLongClickListener(selretorAdapter, this)
            findViewById<RecyclerView>(R.id.recyclerView).adapter = selretorAdapter
            adapter = selretorAdapter
        }
        intent.getStringExtra("param_id")?.let {
            // The first refresh and the category load start only after the adapter is attached,
            // and both use the same id.
            viewModel.refreshProjectList(it)
            viewModel.loadProjectCategory(it)
        }
    }

    override fun initViews() {
        viewModel.projectList.observe(this) {
            adapter.setData(it)
        }
        viewModel.loading.observe(this) {
            // The loading flag toggles the swipe spinner through RefreshHelper, and the string
            // arguments are passed as written.
            RefreshHelper.applyRefreshing(findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout), "swipeRefreshLayout", it, "it")
        }
        viewModel.loadState.observe(this) {
            adapter.config.updateLoadState(it)
        }
        viewModel.error.observe(this) {
            // The error flag shows or hides reloadView, and the empty flag does the same for
            // reloadListView.
            findViewById<View>(R.id.reloadView).isVisible = it
        }
        viewModel.empty.observe(this) {
            findViewById<View>(R.id.reloadListView).isVisible = it
        }
    }
}

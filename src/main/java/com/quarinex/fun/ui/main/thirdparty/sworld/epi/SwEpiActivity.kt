/*
 * Shows a paged episode list for the id passed in the launching intent, with pull-to-refresh,
 * load-more, and a five-column grid on TV devices. initData wires the toolbar buttons, the swipe
 * layout and the adapter, then asks SwEpiViewModel for the first page and the category. initViews
 * observes the view model's LiveData and pushes each update into the adapter, the swipe spinner
 * and the two reload views. The listener objects are handed this activity (plus the id or the
 * adapter) so they can call back into it.
 */
package com.quarinex.`fun`.ui.main.thirdparty.sworld.epi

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
import app.dialogs.LoadingDialog
import app.sworld.epi.EpiRefreshAction
import app.sworld.epi.SwEpiCloseClickListener
import app.sworld.epi.SwEpiItemClickListener
import app.sworld.epi.SwEpiRefreshListener
import app.sworld.epi.SwEpiRetryClickListener
import app.sworld.epi.SwEpiViewModel
import episodes.EpisodeAdapter
import app.history.RefreshHelper
import app.ext.updateLoadState

class SwEpiActivity : BaseViewModelActivity<SwEpiViewModel>() {

    /**
     * Assigned in initData only when the intent carries param_id, and every observer in initViews
     * reads it, so it must be set before any update arrives.
     */
    lateinit var adapter: EpisodeAdapter

    private lateinit var seasonTitle: String

    private var helper = LoadingDialog()

    override fun getLayoutId(): Int {
        return R.layout.activity_mx_details
    }

    override fun getViewModelClass(): Class<SwEpiViewModel> {
        return SwEpiViewModel::class.java
    }

    override fun initData() {
        findViewById<ImageView>(R.id.ivReverse).setOnClickListener(SwEpiRetryClickListener(this))
        // Pull-to-refresh and the title both depend on this id, so without it the swipe layout
        // gets no refresh listener and the title stays unset.
        val id = intent.getStringExtra("param_id")
        if (id != null) {
            val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary)
            swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
            swipeRefreshLayout.setOnRefreshListener(SwEpiRefreshListener(this, id))
            // The title text and the back-button listener are applied only when a season title is
            // passed along with the id.
            val param = intent.getStringExtra("param_season_title")
            if (param != null) {
                seasonTitle = param
                findViewById<TextView>(R.id.tvTitle).text = seasonTitle
                findViewById<ImageView>(R.id.ivBack).setOnClickListener(SwEpiCloseClickListener)
            }
        }
        // TV devices get a five-column grid
        if ((getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 5)
        val episodeAdapter = EpisodeAdapter(R.layout.item_mxpub, 1)
        // The load-more listener receives the same id, so later pages are requested for the same
        // source as the first refresh.
        intent.getStringExtra("param_id")?.let {
            episodeAdapter.config.apply {
                setOnLoadMoreListener(EpiRefreshAction(it, this@SwEpiActivity))
                isEnableLoadMore = true
            }
            episodeAdapter.itemClickListener = SwEpiItemClickListener(episodeAdapter, this)
            findViewById<RecyclerView>(R.id.recyclerView).adapter = episodeAdapter
            adapter = episodeAdapter
        }
        intent.getStringExtra("param_id")?.let {
            // The first page and the category are both requested with the id only after the
            // adapter has been attached to the RecyclerView.
            viewModel.refreshProjectList(it)
            viewModel.getProjectCategory(it)
        }
    }

    override fun initViews() {
        viewModel.projectList.observe(this) {
            adapter.setData(it)
        }
        viewModel.isLoading.observe(this) {
            // The boolean loading flag drives the swipe layout's spinner through RefreshHelper,
            // and the two string arguments are passed exactly as written.
            RefreshHelper.applyRefreshing(findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout), "swipeRefreshLayout", it, "it")
        }
        viewModel.loadState.observe(this) {
            // Each load state is forwarded to the adapter's config through the updateLoadState
            // extension.
            adapter.config.updateLoadState(it)
        }
        viewModel.loadFailed.observe(this) {
            // reloadView is shown on a failed load and hidden otherwise, and the next observer
            // does the same for reloadListView on an empty list.
            findViewById<View>(R.id.reloadView).isVisible = it
        }
        viewModel.isListEmpty.observe(this) {
            findViewById<View>(R.id.reloadListView).isVisible = it
        }
    }

    companion object {
        const val REQUEST_NONE: Int = 0
    }
}

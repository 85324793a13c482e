/*
 * Shows a season's episodes under a row of season categories, with paging for more episodes.
 * initData wires the refresh, back, title, reverse and reload buttons and builds the category
 * adapter and the episode adapter with load-more enabled. On television devices it switches to a
 * five-column grid, and it starts the detail and category loads when "param_season" is present.
 * initViews binds the ZeeEpiViewModel LiveData. Seasons and the checked position drive the
 * category row, episodes and load state drive the episode list, and two flags toggle reloadView
 * and reloadListView.
 */
package com.quarinex.`fun`.ui.main.thirdparty.zeepy.seasons

import android.app.UiModeManager
import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseViewModelActivity
import app.cards.CategoryAdapter
import com.quarinex.pro.R
import app.dialogs.ProgressHelper
import app.livetv.GenreSelectionHelper
import kotlinx.android.synthetic.main.activity_mx_details.*
import app.selretor.SelretorAdapter
import app.ext.updateLoadState
import app.history.RefreshHelper
import app.zee.episode.detailsCategoryDone
import app.zee.episode.detailsCategoryFetch
import app.zee.episode.EpisodeInitAction
import app.zee.episode.EpisodePlayClickListener
import app.zee.episode.EpisodeSelectFunction
import app.zee.episode.ZeeEpiCloseClickListener
import app.zee.episode.ZeeEpiRefreshClickListener
import app.zee.episode.ZeeEpiRefreshListener
import app.zee.episode.ZeeEpiRetryClickListener
import app.zee.episode.ZeeEpiScrollTopClickListener
import app.zee.episode.ZeeEpiViewModel

class ZeeEpiActivity : BaseViewModelActivity<ZeeEpiViewModel>() {

    lateinit var mAdapter: SelretorAdapter
    var state = ProgressHelper()
    lateinit var mGenreAdapter: CategoryAdapter
    /**
     * Initialized rather than lateinit, so reads never throw; it keeps its default when
     * "param_season" is absent.
     */
    var seasonId:String = ""
    /**
     * Assigned only when "param_season_title" is present.
     */
    lateinit var title: String

    companion object {
        const val initialPosition = 0
    }

    public override fun getViewModelClass(): Class<ZeeEpiViewModel> {
        return ZeeEpiViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mx_details
    }

    override fun initData() {
        swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary)
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
        swipeRefreshLayout.setOnRefreshListener(ZeeEpiRefreshListener(this))
        ivBack.setOnClickListener(ZeeEpiCloseClickListener)
        tvTitle.setOnClickListener(ZeeEpiScrollTopClickListener(this))
        btnReload.setOnClickListener(ZeeEpiRefreshClickListener(this))

        intent.getStringExtra("param_season_title")?.let {
            title = it
            tvTitle.text = title
        }

        ivReverse.setOnClickListener(ZeeEpiRetryClickListener(this))

        mGenreAdapter = CategoryAdapter(R.layout.item_category_sub, 9)
        mGenreAdapter.setOnItemClick(EpisodeSelectFunction(this))
        rvCategory.adapter = mGenreAdapter
        val uiModeManager = getSystemService(UI_MODE_SERVICE) as UiModeManager
        val uiModeType = uiModeManager.currentModeType
        // Only television mode replaces the layout manager; elsewhere recyclerView keeps whichever
        // one it already has.
        if (uiModeType == Configuration.UI_MODE_TYPE_TELEVISION){
            recyclerView.layoutManager = GridLayoutManager(this,5)
        }

        mAdapter = SelretorAdapter(R.layout.item_mxpub, 2)
        // The load-more listener is registered before load-more is enabled, so the first trigger
        // already has a handler.
        mAdapter.config.setOnLoadMoreListener(EpisodeInitAction(this))
        mAdapter.config.isEnableLoadMore = true


        mAdapter.itemClickListener = EpisodePlayClickListener(mAdapter,this)

        recyclerView.adapter = mAdapter


        intent.getStringExtra("param_season")?.let {
            seasonId = it
            // The list refresh is requested before the category fetch is launched; neither runs
            // without a season id.
            viewModel.refreshDetailsList()
            // Launched without an error toast; a failure runs detailsCategoryDone.
            viewModel.launch({ viewModel.detailsCategoryFetch(seasonId) }, { viewModel.detailsCategoryDone() }, showErrorToast = false)
        }
    }

    override fun initViews() {

        viewModel.seasons.observe(this, Observer {
            // An empty season list hides the whole category row, while the adapter still receives
            // the empty list.
            rvCategory.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            mGenreAdapter.setData(it)
        })

        viewModel.checkedPosition.observe(this, Observer {
            GenreSelectionHelper.selectGenre(it, "it", mGenreAdapter)
        })

        viewModel.episodes.observe(this, Observer {
            mAdapter.setData(it)
        })


        viewModel.loading.observe(this, Observer {
            RefreshHelper.applyRefreshing(swipeRefreshLayout, "swipeRefreshLayout", it, "it")
        })

        viewModel.loadState.observe(this, Observer {
            // Load state is forwarded to the adapter's config, which holds the load-more setup
            // made in initData.
            mAdapter.config.updateLoadState(it)
        })


        viewModel.detailsReady.observe(this, Observer {
            // reloadView is visible exactly while detailsReady holds true.
            reloadView.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.isEmptyState.observe(this, Observer {
            reloadListView.visibility = if (it) View.VISIBLE else View.GONE
        })

    }

}

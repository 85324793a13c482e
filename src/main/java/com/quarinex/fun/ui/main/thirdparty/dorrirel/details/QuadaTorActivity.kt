/*
 * Shows a details screen with a row of category chips above an episode list, both filled from
 * QuadaTorViewModel's LiveData. initData reads the title, season number and episode flag from the
 * launching intent and wires the click and refresh listeners and both adapters. It then resets the
 * view model and launches a single load. initViews subscribes to the view model's lists and flags,
 * which drive the chip row's visibility, the swipe-refresh spinner and two reload placeholders.
 */
package com.quarinex.`fun`.ui.main.thirdparty.dorrirel.details

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapter.HomeContentAdapter
import app.base.BaseViewModelActivity
import app.cards.CategoryAdapter
import app.history.RefreshHelper
import app.livetv.GenreSelectionHelper
import com.quarinex.pro.R
import quadator.BackClickListener
import quadator.QuadaTorViewModel
import quadator.EpisodeItemListener
import quadator.GenreClickListener
import quadator.getDetailsCategoryContinuation
import quadator.getDetailsCategoryEnd
import quadator.RefreshListener
import quadator.ReloadClickListener
import quadator.ReverseClickListener
import quadator.TitleClickListener

class QuadaTorActivity : BaseViewModelActivity<QuadaTorViewModel>() {
    /**
     * Public and set once in initData; the episodes observer writes into it, so it must be
     * assigned before that LiveData delivers.
     */
    lateinit var episodeAdapter: HomeContentAdapter
    /**
     * Assigned only when the intent carries "param_season_title"; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var title: String
    private lateinit var genreAdapter: CategoryAdapter
    /**
     * Taken from "param_season" with a default of 0, and passed to getDetailsCategoryContinuation
     * when the load runs.
     */
    var seasonNumber: Int = 0
    var isEpisode = false

    companion object {
        const val initialIndex = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_soft_details
    }

    override fun initData() {
        // Each listener receives this activity so it can act on the screen's view model and views.
        findViewById<ImageView>(R.id.ivReverse).setOnClickListener(ReverseClickListener(this))
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary)
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
        swipeRefreshLayout.setOnRefreshListener(RefreshListener(this))
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(BackClickListener.instance)
        findViewById<TextView>(R.id.tvTitle).setOnClickListener(TitleClickListener(this))
        findViewById<Button>(R.id.btnReload).setOnClickListener(ReloadClickListener(this))
        // Without the extra, tvTitle keeps whatever text the layout gives it.
        intent.getStringExtra("param_season_title")?.let {
            title = it
            findViewById<TextView>(R.id.tvTitle).text = title
        }
        val categoryAdapter = CategoryAdapter(R.layout.item_category_sub,6)
        categoryAdapter.setOnItemClick(GenreClickListener(this))
        findViewById<RecyclerView>(R.id.rvCategory).adapter = categoryAdapter
        genreAdapter = categoryAdapter
        val uiId = (getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType
        // On a TV the episode list becomes a three-column grid; on other devices its layout
        // manager is left untouched.
        if (uiId == Configuration.UI_MODE_TYPE_TELEVISION) {
            findViewById<RecyclerView>(R.id.recyclerView)
                .layoutManager = GridLayoutManager(this@QuadaTorActivity, 3)
        }
        // Unlike the season list in GalviVikActivity, no load-more listener is attached here. The
        // list holds whatever one load returns.
        val homeContentAdapter = HomeContentAdapter(R.layout.item_dorrirel_epi, 2)
        // The listener is handed the adapter as well as the activity, so a click can be resolved
        // to the item at that position.
        homeContentAdapter.itemClickListener = EpisodeItemListener(homeContentAdapter, this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = homeContentAdapter
        episodeAdapter = homeContentAdapter
        // Both fields are set before launch because the load lambda reads them when it runs; set
        // afterwards, it would see the defaults 0 and false.
        seasonNumber = intent.getIntExtra("param_season", 0)
        isEpisode = intent.getBooleanExtra("param_epi", false)
        viewModel.refreshDetailsList()
        // The first block performs the load and getDetailsCategoryEnd is passed as the second,
        // with error toasts turned off for this load.
        viewModel.launch(
            { viewModel.getDetailsCategoryContinuation(isEpisode, seasonNumber) },
            { viewModel.getDetailsCategoryEnd() },
            showErrorToast = false
        )
    }

    override fun initViews() {
        viewModel.seasons.observe(this@QuadaTorActivity, Observer {
            // An empty category list hides the chip row entirely rather than leaving a blank
            // strip.
            findViewById<View>(R.id.rvCategory).visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            genreAdapter.setList(it)
        })
        viewModel.checkedPosition.observe(this@QuadaTorActivity, Observer {
            GenreSelectionHelper.applyCheckedPosition(it, "it", genreAdapter)
        })
        viewModel.episodes.observe(this@QuadaTorActivity, Observer {
            episodeAdapter.setList(it)
        })
        // The loading flag drives the swipe-refresh spinner, so pull-to-refresh and programmatic
        // loads show the same indicator.
        viewModel.loading.observe(this@QuadaTorActivity, Observer {
            RefreshHelper.applyRefreshing(
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout),
                "swipeRefreshLayout",
                it,
                "it")
        })
        viewModel.loaded.observe(this@QuadaTorActivity, Observer {
            val reloadView = findViewById<View>(R.id.reloadView)
            reloadView.visibility = if (it) View.VISIBLE else View.GONE
        })
        // This is separate from the loaded placeholder above; it toggles only the list-level
        // reload view when the episode list is empty.
        viewModel.episodesEmpty.observe(this@QuadaTorActivity, Observer {
            val reloadListView = findViewById<View>(R.id.reloadListView)
            reloadListView.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    /**
     * The base activity uses this class to obtain the view model exposed as viewModel.
     */
    override fun getViewModelClass(): Class<QuadaTorViewModel> = QuadaTorViewModel::class.java
}

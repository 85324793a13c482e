/*
 * Shows a season's details screen with category chips above a paged episode list, all fed by
 * GalviVikViewModel's LiveData. initData wires the listeners and adapters, turns on automatic
 * load-more with SeasonInitializer, and starts a load only when the intent carries a
 * "param_season" id. initViews maps the view model's containers, selection, episodes, loading,
 * load state and placeholder flags onto the views. Java listener classes reach the private view
 * model and adapter through the companion's static accessors.
 */
package com.quarinex.`fun`.ui.main.thirdparty.mx.tvshow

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
import app.base.BaseViewModelActivity
import app.cards.CategoryAdapter
import app.cards.HomeCardBinder
import app.history.RefreshHelper
import app.livetv.GenreSelectionHelper
import app.galvivik.ClearListClickListener
import app.galvivik.FinishClickListener
import app.ext.updateLoadState
import app.galvivik.GalviVikViewModel
import app.galvivik.hideSeasonLoading
import app.galvivik.loadSeasonDetails
import app.galvivik.PlayItemClickListener
import app.galvivik.PositionActionLambda
import app.galvivik.RefreshClickListener
import app.galvivik.ScrollToTopClickListener
import app.galvivik.SeasonInitializer
import app.galvivik.SwipeRefreshListener
import com.quarinex.pro.R

class GalviVikActivity : BaseViewModelActivity<GalviVikViewModel>() {
    /**
     * Stays empty unless the intent supplies "param_season"; in that case no refresh or load is
     * ever launched and the list stays empty.
     */
    private var seasonId = ""
    private lateinit var episodeAdapter: HomeCardBinder
    private lateinit var title: String
    private lateinit var genreAdapter: CategoryAdapter

    companion object {
        const val initialIndex = 0

        /** The Java listeners' form: the screen's view model and its episode adapter. */
        @JvmStatic
        fun viewModelOf(activity: GalviVikActivity): GalviVikViewModel = activity.viewModel

        /**
         * Throws UninitializedPropertyAccessException if called before initData has assigned the
         * adapter.
         */
        @JvmStatic
        fun episodeAdapterOf(activity: GalviVikActivity): HomeCardBinder = activity.episodeAdapter
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_mx_details
    }

    override fun initData() {
        findViewById<ImageView>(R.id.ivReverse).setOnClickListener(ClearListClickListener(this))
        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary)
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
        swipeRefreshLayout.setOnRefreshListener(SwipeRefreshListener(this))
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(FinishClickListener.instance)
        findViewById<TextView>(R.id.tvTitle).setOnClickListener(ScrollToTopClickListener(this))
        findViewById<Button>(R.id.btnReload).setOnClickListener(RefreshClickListener(this))
        intent.getStringExtra("param_season_title")?.let {
            title = it
            findViewById<TextView>(R.id.tvTitle).text = title
        }
        val categoryAdapter = CategoryAdapter(R.layout.item_category_sub,4)
        categoryAdapter.setOnItemClick(PositionActionLambda(this))
        findViewById<RecyclerView>(R.id.rvCategory).adapter = categoryAdapter
        genreAdapter = categoryAdapter
        val uiId = (getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType
        // On a TV the episode list becomes a five-column grid; on other devices its layout manager
        // is left untouched.
        if (uiId == Configuration.UI_MODE_TYPE_TELEVISION) {
            findViewById<RecyclerView>(R.id.recyclerView)
                .layoutManager = GridLayoutManager(this@GalviVikActivity, 5)
        }
        val cardBinder = HomeCardBinder(R.layout.item_mxpub, 2)
        // The load-more module requests further pages through SeasonInitializer, and with
        // isAutoLoadMore set it does so as scrolling nears the end of the list.
        val adapterConfig = cardBinder.loadMoreModule
        val seasonInitializer = SeasonInitializer(this)
        adapterConfig.setOnLoadMoreListener(seasonInitializer)
        adapterConfig.isAutoLoadMore = true
        cardBinder.itemClickListener = PlayItemClickListener(cardBinder, this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = cardBinder
        episodeAdapter = cardBinder
        // The refresh and the load sit inside this let, so both happen only when the season id
        // extra is present.
        intent.getStringExtra("param_season")?.let {
            seasonId = it
            viewModel.refreshDetailsList()
            // The first block loads the season's details and hideSeasonLoading is passed as the
            // second, with error toasts turned off for this load.
            viewModel.launch(
                { viewModel.loadSeasonDetails(seasonId) },
                { viewModel.hideSeasonLoading() },
                showErrorToast = false
            )
        }
    }

    override fun initViews() {
        viewModel.containers.observe(this@GalviVikActivity, Observer {
            // An empty container list hides the chip row entirely rather than leaving a blank
            // strip.
            findViewById<View>(R.id.rvCategory).visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            genreAdapter.setList(it)
        })
        viewModel.checkedPosition.observe(this@GalviVikActivity, Observer {
            GenreSelectionHelper.applyCheckedPosition(it, "it", genreAdapter)
        })
        viewModel.episodes.observe(this@GalviVikActivity, Observer {
            episodeAdapter.setList(it)
        })
        viewModel.loading.observe(this@GalviVikActivity, Observer {
            RefreshHelper.applyRefreshing(
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout),
                "swipeRefreshLayout",
                it,
                "it")
        })
        // The view model's paging state is pushed into the adapter's load-more module, which
        // updates the list footer and decides whether another page may be requested.
        viewModel.loadState.observe(this@GalviVikActivity, Observer {
            updateLoadState(episodeAdapter.loadMoreModule, it)
        })
        viewModel.loaded.observe(this@GalviVikActivity, Observer {
            val reloadView = findViewById<View>(R.id.reloadView)
            reloadView.visibility = if (it) View.VISIBLE else View.GONE
        })
        // This toggles only the list-level reload view, independent of the screen-level one driven
        // by loaded.
        viewModel.empty.observe(this@GalviVikActivity, Observer {
            val reloadListView = findViewById<View>(R.id.reloadListView)
            reloadListView.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    /**
     * The base activity uses this class to obtain the view model exposed as viewModel.
     */
    override fun getViewModelClass(): Class<GalviVikViewModel> = GalviVikViewModel::class.java
}

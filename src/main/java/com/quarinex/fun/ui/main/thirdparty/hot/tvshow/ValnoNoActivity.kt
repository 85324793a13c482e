/*
 * Shows a season's detail screen as a category list above an item list, both filled from LiveData
 * on ValnoNoViewModel. initData wires the refresh, back, title and reload controls. It reads the
 * season title and number from the intent, builds both adapters and starts loading. It does this
 * by calling refreshDetailsList and then handing launch one lambda that calls getDetailsCategory
 * and another that calls finishDetailsCategory. initViews subscribes to six LiveData values that
 * drive the adapters, the selected category, the swipe spinner and two reload views. The observers
 * read genreAdapter and itemAdapter, which are lateinit and set in initData, so a value delivered
 * before initData has run would throw.
 */
package com.quarinex.`fun`.ui.main.thirdparty.hot.tvshow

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
import app.dialogs.ProgressHelper
import episodes.EpisodeAdapter
import app.history.RefreshHelper
import app.valnono.CloseSeasonListener
import app.valnono.finishDetailsCategory
import app.valnono.getDetailsCategory
import app.valnono.ValnoNoViewModel
import app.valnono.RefreshClickListener
import app.valnono.RetryClickListener
import app.valnono.ScrollToTopListener
import app.valnono.SeasonItemClickListener
import app.valnono.SeasonPageSelector
import app.valnono.SeasonRefreshListener
import app.livetv.GenreSelectionHelper
import com.quarinex.pro.R

class ValnoNoActivity : BaseViewModelActivity<ValnoNoViewModel>() {
    companion object {
        /**
         * Passed as the second constructor argument of EpisodeAdapter.
         */
        const val defaultIndex = 0
    }

    /**
     * Assigned only when the intent carries "param_season_title", and reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var seasonTitle: String
    /**
     * Filled from "param_season" in initData, falling back to 0, and passed to getDetailsCategory.
     */
    var seasonNumber: Int = 0
    lateinit var genreAdapter: CategoryAdapter
    lateinit var itemAdapter: EpisodeAdapter
    var dataHelper: ProgressHelper = ProgressHelper()


    override fun getLayoutId(): Int {
        return R.layout.activity_mx_details
    }

    override fun getViewModelClass(): Class<ValnoNoViewModel> {
        return ValnoNoViewModel::class.java
    }

    override fun initData() {

        findViewById<ImageView>(R.id.ivReverse).apply {
            setOnClickListener(RetryClickListener(this@ValnoNoActivity))
        }
        findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).apply {
            setColorSchemeResources(R.color.textColorPrimary)
            setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
            setOnRefreshListener(SeasonRefreshListener(this@ValnoNoActivity))
        }
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(CloseSeasonListener.instance)
        findViewById<TextView>(R.id.tvTitle).setOnClickListener(ScrollToTopListener(this))
        findViewById<Button>(R.id.btnReload).setOnClickListener(RefreshClickListener(this))

        intent.getStringExtra("param_season_title")?.let { sTitle ->
            seasonTitle = sTitle
            findViewById<TextView>(R.id.tvTitle).text = seasonTitle
        }
        genreAdapter = CategoryAdapter(R.layout.item_category_sub, 3)
        // A category tap goes to SeasonPageSelector, which holds this activity.
        genreAdapter.setOnItemClick(SeasonPageSelector(this@ValnoNoActivity))
        findViewById<RecyclerView>(R.id.rvCategory).adapter = genreAdapter

        // On TV devices the items are shown in a grid
        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // In television UI mode the items are laid out five per row, and on other devices no
        // layout manager is set here.
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 5)

        }
        itemAdapter = EpisodeAdapter(R.layout.item_mxpub, defaultIndex)
        // The click listener gets the adapter itself as well as the activity.
        itemAdapter.itemClickListener = SeasonItemClickListener(itemAdapter, this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = itemAdapter


        seasonNumber = intent.getIntExtra("param_season", 0)
        // The list is refreshed before the category load is launched, and when each lambda runs is
        // up to launch.
        viewModel.refreshDetailsList()
        viewModel.launch(
            { viewModel.getDetailsCategory(seasonNumber) },
            { viewModel.finishDetailsCategory() }
        )
    }

    override fun initViews() {

        // An empty list hides rvCategory but is still passed to setList, so the earlier categories
        // are replaced rather than left in the adapter.
        viewModel.allItems.observe(this@ValnoNoActivity, Observer { categories ->
            this@ValnoNoActivity.findViewById<RecyclerView>(R.id.rvCategory).visibility =
                if (categories.isEmpty()) View.GONE else View.VISIBLE
            this@ValnoNoActivity.genreAdapter.setList(categories)
        })

        // The position may be null, and it is passed on unchanged with the label "it" to
        // GenreSelectionHelper together with the category adapter.
        viewModel.checkedPosition.observe(this@ValnoNoActivity, object : Observer<Int?> {
            override fun onChanged(position: Int?) {
                GenreSelectionHelper.selectPosition(position, "it", genreAdapter)
            }
        })
        viewModel.detailsItems.observe(this@ValnoNoActivity, Observer { items ->
            this@ValnoNoActivity.itemAdapter.setList(items)
        })

        // The nullable loading flag is passed unchanged to RefreshHelper along with the layout and
        // its name.
        viewModel.isLoading.observe(this@ValnoNoActivity, object : Observer<Boolean?> {
            override fun onChanged(isLoading: Boolean?) {
                RefreshHelper.applyRefreshing(
                    findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout),
                    "swipeRefreshLayout",
                    isLoading,
                    "it"
                )
            }

        })

        // reloadView is visible exactly when showContent is true.
        viewModel.showContent.observe(this@ValnoNoActivity, object : Observer<Boolean> {
            override fun onChanged(it: Boolean) {
                findViewById<View>(R.id.reloadView).visibility = if (it) View.VISIBLE else View.GONE
            }

        })

        // reloadListView is visible exactly when isEmpty is true.
        viewModel.isEmpty.observe(this@ValnoNoActivity, object : Observer<Boolean> {
            override fun onChanged(isEmpty: Boolean) {
                findViewById<View>(R.id.reloadListView).visibility = if (isEmpty) View.VISIBLE else View.GONE
            }

        })
    }


}

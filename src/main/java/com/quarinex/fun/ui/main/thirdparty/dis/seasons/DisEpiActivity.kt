/*
 * Lists a show's episodes for one season in a RecyclerView of home cards. initData reads the
 * season number and show id from the intent and wires the title-bar, refresh and reload controls
 * only when both are present. It then picks a three-column grid on TV, installs the adapter and
 * asks the ViewModel for that season's episodes. initViews maps four LiveData streams onto the
 * screen: episodes fill the adapter, loading drives the swipe spinner, refreshing shows reloadView
 * and empty shows reloadListView.
 */
package com.quarinex.`fun`.ui.main.thirdparty.dis.seasons

import adapter.HomeCardAdapter
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseViewModelActivity
import com.quarinex.pro.R
import app.dialogs.LoadingDialog
import app.discovery2.AdapterRefreshClickListener
import app.discovery2.DisItemClickListener
import app.discovery2.EpisodeViewModel
import app.discovery2.FinishClickListener
import app.discovery2.RetryClickListener
import app.discovery2.ScrollToTopClickListener
import app.discovery2.SwipeRefreshListener
import app.history.RefreshHelper
import kotlinx.android.synthetic.main.activity_soft_details.*

class DisEpiActivity : BaseViewModelActivity<EpisodeViewModel>() {

    @JvmField var loadState: LoadingDialog = LoadingDialog()
    // Both ids default to "0" and keep that value when their extras are missing, and in that case
    // no episode request is made.
    @JvmField var seasonNumber = "0"
    @JvmField var showId = "0"
    // Assigned in initData and read by the episodes observer, so it must be set before any list is
    // delivered.
    lateinit var episodeAdapter: HomeCardAdapter
    lateinit var seasonTitle: String

    override fun getLayoutId(): Int = R.layout.activity_soft_details

    override fun initData() {
        // This is wired before the extras are checked, so the button works even when the season or
        // show id is missing.
        ivReverse.setOnClickListener(AdapterRefreshClickListener(this))
        intent.getStringExtra("param_season_number")
            ?.let {
                seasonNumber = it
                intent.getStringExtra("param_show_id")
                    ?.let { id ->
                        showId = id
                        swipeRefreshLayout.apply {
                            setColorSchemeResources(R.color.textColorPrimary)
                            setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
                            setOnRefreshListener(SwipeRefreshListener(this@DisEpiActivity))
                        }
                        ivBack.setOnClickListener(FinishClickListener.INSTANCE)
                        tvTitle.setOnClickListener(ScrollToTopClickListener(this))
                        btnReload.setOnClickListener(RetryClickListener(this))

                        // A missing title leaves seasonTitle uninitialised and the title bar
                        // showing its layout default.
                        intent.getStringExtra("param_season_title")?.let { title ->
                            seasonTitle = title
                            tvTitle.text = seasonTitle
                        }
                    }
            }
        // Television devices get a three-column grid
        if ((getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType ==
            Configuration.UI_MODE_TYPE_TELEVISION
        ) {
            // On other devices the list keeps whatever layout manager it already had.
            recyclerView.layoutManager = GridLayoutManager(this@DisEpiActivity, 3)
        }
        val adapter = HomeCardAdapter(R.layout.item_dis_epi, 1).apply {
            setOnItemClickListener(DisItemClickListener(this, this@DisEpiActivity))
        }
        recyclerView.adapter = adapter
        episodeAdapter = adapter
        // The extras are read a second time so the request runs only after the adapter exists.
        // Both must be non-null: season "2" with show "81" calls getProjectCategory("2", "81").
        intent.getStringExtra("param_season_number")
            ?.let { season ->
                seasonNumber = season
                intent.getStringExtra("param_show_id")
                    ?.let { id ->
                        showId = id
                        viewModel.getProjectCategory(seasonNumber, showId)
                    }
            }
    }

    override fun initViews() {
        viewModel.episodes.observe(this) {
            episodeAdapter.setList(it)
        }
        viewModel.loading.observe(this) {
            RefreshHelper.applyRefreshing(swipeRefreshLayout, "swipeRefreshLayout", it, "it")
        }
        viewModel.refreshing.observe(this) {
            reloadView.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.empty.observe(this)
        {
            reloadListView.visibility = if (it) View.VISIBLE else View.GONE
        }
    }


    override fun getViewModelClass(): Class<EpisodeViewModel> = EpisodeViewModel::class.java

    companion object {
        const val INITIAL_INDEX = 0
    }
}

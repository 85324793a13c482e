/*
 * Shows the episode list for one season whose id arrives in the intent. initData sets up the
 * refresh, back, title and reload listeners and derives the header title. It then attaches the
 * adapter and asks EpiViewModel to load episodes. initViews observes that ViewModel, so episodes,
 * the loading flag and reload visibility flow into the adapter, the swipe spinner and reloadView.
 * The episodes observer reads mAdapter, which only initData assigns.
 */
package com.quarinex.`fun`.ui.main.thirdparty.priletia.epi

import android.view.View
import androidx.lifecycle.Observer
import adapter.MixedContentAdapter
import app.base.BaseViewModelActivity
import com.quarinex.pro.R
import kotlinx.android.synthetic.main.activity_vid_epi.*
import app.history.RefreshHelper
import ui.priletia.CloseClickListener
import ui.priletia.EpiViewModel
import ui.priletia.ReloadClickListener
import ui.priletia.ScrollToTopClickListener
import ui.priletia.VidEpiItemClickListener
import ui.priletia.VidEpiRefreshListener

class VidEpiActivity : BaseViewModelActivity<EpiViewModel>() {

    /**
     * Assigned in initData before any load starts, so observer callbacks that arrive after that
     * can use it.
     */
    lateinit var mAdapter: MixedContentAdapter
    lateinit var id: String
    lateinit var title: String

    companion object {
        const val initialPosition = 0
    }

    public override fun getViewModelClass(): Class<EpiViewModel> {
        return EpiViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vid_epi
    }

    override fun initData() {
        // Listeners and the title are set only when "param_season" is present; without it the
        // adapter is still attached but nothing loads.
        intent.getStringExtra("param_season")?.let {
            id = it
            swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary)
            swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)

            // Set up the swipe-to-refresh feature
            swipeRefreshLayout.setOnRefreshListener(VidEpiRefreshListener(swipeRefreshLayout,this))
            ivBack.setOnClickListener(CloseClickListener.instance)
            tvTitle.setOnClickListener(ScrollToTopClickListener(this))
            btnReload.setOnClickListener(ReloadClickListener(this))

            val se = intent.getStringExtra("param_season_title")
            // Requires "param_season_title" whenever "param_season" is present. Example:
            // "Show-Part-2" first drops everything after the last dash, giving "Show-Part-", then
            // loses every dash, giving "ShowPart". With no dash at all, the text is kept
            // unchanged.
            val bse = se!!.replaceAfterLast("-","")
            title =  bse.replace("-","")
            tvTitle.text = title
        }
        // Set up the adapter
        val mixedContentAdapter = MixedContentAdapter(R.layout.item_vid_epi, 2)
        mixedContentAdapter.itemClickListener = VidEpiItemClickListener(mixedContentAdapter, this)
        recyclerView.adapter = mixedContentAdapter
        mAdapter = mixedContentAdapter

        // Load episodes using the ViewModel
        intent.getStringExtra("param_season")?.let {
            id = it
            viewModel.loadEpisodes(id)
        }

    }

    override fun initViews() {
        // Observe episodes
        viewModel.episodes.observe(this, Observer { episodes ->
            mAdapter.setData(episodes)
        })

        // Observe loading state
        viewModel.loading.observe(this, Observer { isLoading ->
            RefreshHelper.applyRefreshing(swipeRefreshLayout, "swipeRefreshLayout", isLoading, "it")
        })

        // Observe reload visibility
        viewModel.reloadVisible.observe(this, Observer { isVisible ->
            reloadView.visibility = if (isVisible) View.VISIBLE else View.GONE
        })
    }
}

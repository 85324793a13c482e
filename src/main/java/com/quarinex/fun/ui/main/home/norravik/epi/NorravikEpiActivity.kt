/*
 * Shows the episodes of one season. The season id and title come from the launching intent, and
 * the ViewModel is asked for that season's episodes. Three LiveData streams then drive the screen:
 * episodes rebuild the tag-layout adapter and the total-count label, loading toggles the
 * swipe-refresh spinner, and emptyState shows or hides the reload view. Nothing is wired or loaded
 * when "param_season" is absent.
 */
package com.quarinex.`fun`.ui.main.home.norravik.epi

import android.view.View
import app.base.BaseViewModelActivity
import app.collection.TextViewHelper
import com.quarinex.pro.R
import app.history.RefreshHelper
import kotlinx.android.synthetic.main.activity_norravik_epi.*
import app.norravik.BackClickListener
import app.norravik.EpiAdapter
import app.norravik.EpiTagClickListener
import app.norravik.RefreshListener
import app.norravik.RetryClickListener
import app.norravik.ScrollToTopListener
import app.norravik.NorravikEpiViewModel

class NorravikEpiActivity : BaseViewModelActivity<NorravikEpiViewModel>() {

    lateinit var seasonId: String
    lateinit var seasonTitle: String

    override fun getLayoutId(): Int = R.layout.activity_norravik_epi

    @Suppress("UNCHECKED_CAST")
    override fun initData() {
        // Listeners and the title are set up only when a season id is supplied.
        // "param_season_title" must then also be present, since the !! below throws on null.
        intent.getStringExtra("param_season")?.let {
            seasonId = it
            swipeRefreshLayout.apply {
                setColorSchemeResources(R.color.textColorPrimary)
                setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
                setOnRefreshListener(RefreshListener(this, this@NorravikEpiActivity))
            }
            ivBack.setOnClickListener(BackClickListener.INSTANCE)
            tvTitle.setOnClickListener(ScrollToTopListener(this))
            btnReload.setOnClickListener(RetryClickListener(this))

            // Keep only the part of the title before the first dash
            seasonTitle = intent.getStringExtra("param_season_title")!!
                .substringBefore("-")
                .replace("-", "")

            // For a title such as "Season 2 - Finale" the label shows "Season 2 ". The space
            // before the dash is kept because nothing trims it.
            tvTitle.text = seasonTitle
        }
        if (intent.getStringExtra("param_season") != null) {
            seasonId = intent.getStringExtra("param_season")!!
            viewModel.loadEpisodes(seasonId)
        }
    }

    override fun initViews() {
        viewModel.episodes.observe(this) {
            tflEpisode.apply {
                // Each emission replaces the adapter and the tag listener with new ones built from
                // the latest list, rather than updating the existing adapter.
                adapter = EpiAdapter(it, this@NorravikEpiActivity, it)
                setOnTagClickListener(EpiTagClickListener(this@NorravikEpiActivity, it))
            }
            // The label is the totalEpisodes string followed directly by the list size, so an
            // empty list ends in "0".
            totalepi.text = TextViewHelper
                .newTextBuilder(totalepi, "totalepi")
                .append(getString(R.string.totalEpisodes))
                .append(it.size.toString())
                .toString()
        }
        viewModel.loading.observe(this) {
            RefreshHelper.applyRefreshing(swipeRefreshLayout, "swipeRefreshLayout", it, "it")
        }
        viewModel.emptyState.observe(this) {
            // The reload view is visible only while emptyState (a failed load with no episodes) is true.
            reloadView.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun getViewModelClass() = NorravikEpiViewModel::class.java

    companion object {
        const val INITIAL_INDEX = 0
    }
}

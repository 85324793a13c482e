/*
 * Lists the watch history from HistoryViewModel in a RecyclerView and lets the user refresh it,
 * clear it, or click and long-press entries. initData builds the adapter and wires the delete and
 * pull-to-refresh actions. initViews observes the history, empty and loading streams to fill the
 * list, toggle the empty view and drive the spinner. The history is reloaded on every onResume.
 */
package com.quarinex.`fun`.ui.main.history

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseViewModelActivity
import app.dialogs.ProgressHelper
import app.history.HistoryItemClickListener
import app.history.HistoryItemLongClickListener
import app.history.HistoryViewModel
import app.history.HomeAdapter
import app.history.RefreshHelper
import com.quarinex.`fun`.common.core.ActivityHelper
import com.quarinex.pro.R

class HistoryActivity : BaseViewModelActivity<HistoryViewModel>() {
    var helper = ProgressHelper()
    lateinit var commonHistoryAdapter: HomeAdapter

    val historyNames: MutableList<String> = mutableListOf()
    override fun getViewModelClass() = HistoryViewModel::class.java
    override fun getLayoutId() = R.layout.activity_history

    override fun initData() {
        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // On a television UI the list becomes a three-column grid; elsewhere the RecyclerView
        // keeps the layout manager it already has.
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 3)
        }

        commonHistoryAdapter = HomeAdapter(
            R.layout.item_full_livetv,
            0,
        )
        commonHistoryAdapter.setOnItemClickListener(HistoryItemClickListener(commonHistoryAdapter, this))
        commonHistoryAdapter.setOnItemLongClickListener(HistoryItemLongClickListener(commonHistoryAdapter, this))

        findViewById<RecyclerView>(R.id.recyclerView).adapter = commonHistoryAdapter

        findViewById<TextView>(R.id.tvTitle).text = "Watching History"

        findViewById<ImageView>(R.id.ivBack).setOnClickListener(BackClickListener)
        findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            viewModel.deleteAllHistory()
            Toast.makeText(this, "Successfully Deleted All Watching History", Toast.LENGTH_SHORT).show()
        }

        val swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary)
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
        // A pull only asks the view model to reload; the spinner state then comes from the loading
        // observer in initViews.
        swipeRefreshLayout.setOnRefreshListener {
            viewModel.loadHistory()
        }
    }

    override fun initViews() {
        // commonHistoryAdapter is lateinit and assigned in initData, so initData must have run
        // before the first history value arrives, or this access throws.
        viewModel.history.observe(this, {
            commonHistoryAdapter.setList(it)
        })

        viewModel.empty.observe(this, {
            findViewById<View>(R.id.emptyView).visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.loading.observe(this, {
            RefreshHelper.applyRefreshing(findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout), "swipeRefreshLayout", it, "it")
        })
    }

    override fun onResume() {
        super.onResume()
        // reload the history
        viewModel.loadHistory()
    }

    /**
     * This nested object is what BackClickListener refers to within this class, including on the
     * back icon in initData.
     */
    object BackClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ActivityHelper.finish(HistoryActivity::class.java)
        }
    }
}

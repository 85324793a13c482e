/*
 * Shows a grid of titles for one genre type taken from the intent. Everything in initData happens
 * only when "param_type" is present, including the title, listeners, grid, adapter and the load
 * itself. The load runs through viewModel.launch with a fetch step and a finish step. initViews
 * binds movies to the adapter, loading to the swipe spinner, and error and empty to the two reload
 * views. Views are looked up with findViewById, except recyclerView, which comes from the
 * synthetic import.
 */
package com.quarinex.`fun`.ui.main.thirdparty.hot.cyriro

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseViewModelActivity
import com.quarinex.pro.R
import app.history.RefreshHelper
import cyriro.FinishClickListener
import app.cyriro.GenreAdapter
import app.cyriro.GenreItemClickListener
import app.cyriro.GenreViewModel
import app.cyriro.CyriRoRefreshListener
import app.cyriro.ProjectCategoryCoroutine
import app.cyriro.ProjectCategoryFinishCoroutine
import app.cyriro.RefreshClickListener
import kotlinx.android.synthetic.main.activity_soft_details.*

class CyriRoListsActivity : BaseViewModelActivity<GenreViewModel>() {

    // Set only inside the param_type branch and read by the movies observer, so it must be
    // assigned before a list arrives.
    lateinit var listAdapter: GenreAdapter
    lateinit var genreType: String

    override fun getLayoutId(): Int = R.layout.activity_soft_details

    @Suppress("UNCHECKED_CAST")
    override fun initData() {
        intent.getStringExtra("param_type")?.let { type ->
            genreType = type
            val title = findViewById<TextView>(R.id.tvTitle)
            title.text = getString(R.string.hotGalaxyGenre)
            findViewById<ImageView>(R.id.ivReverse).setOnClickListener(RefreshClickListener(this))

            findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).apply {
                setColorSchemeResources(R.color.textColorPrimary)
                setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
                setOnRefreshListener(CyriRoRefreshListener(this@CyriRoListsActivity))
            }
            findViewById<ImageView>(R.id.ivBack).setOnClickListener(FinishClickListener)

            // Television devices get five columns, everything else two
            if ((getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType ==
                Configuration.UI_MODE_TYPE_TELEVISION
            ) {
                recyclerView.layoutManager = GridLayoutManager(this, 5)
            } else {
                recyclerView.layoutManager = GridLayoutManager(this, 2)
            }
            // The item click listener receives both the adapter and this activity.
            val adapter = GenreAdapter(R.layout.item_hot_item, 0).apply {
                setOnItemClickListener(GenreItemClickListener(this, this@CyriRoListsActivity))
            }
            recyclerView.adapter = adapter
            listAdapter = adapter

            // The fetch block reads genreType, so it must run after the assignment above, and
            // error toasts are switched off for this load.
            viewModel.launch(
                { ProjectCategoryCoroutine(viewModel, genreType)() },
                { ProjectCategoryFinishCoroutine(viewModel)() },
                showErrorToast = false
            )
        }
    }

    override fun initViews() {
        viewModel.movies.observe(this) {
            listAdapter.setList(it)
        }
        viewModel.loading.observe(this) {
            RefreshHelper.applyRefreshing(
                findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout),
                "swipeRefreshLayout",
                it,
                "it"
            )
        }
        // reloadView follows the error flag and reloadListView the empty flag, each VISIBLE on
        // true and GONE on false.
        viewModel.error.observe(this){
            findViewById<View>(R.id.reloadView).visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.empty.observe(this){
            findViewById<View>(R.id.reloadListView).visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun getViewModelClass(): Class<GenreViewModel> = GenreViewModel::class.java

    companion object {
        const val INITIAL_INDEX = 0
    }
}

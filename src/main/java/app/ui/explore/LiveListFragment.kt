/*
 * Shows the "live" category as a refreshable list backed by ExploreViewModel. initViews wires the
 * scroll-driven navigation bar, pull-to-refresh, a two-column grid on TV, the adapter and two
 * reload buttons. observeData pushes the list, loading, error and empty states from the view model
 * into those views, and loadData starts the request. The observers write into mAdapter, so
 * initViews must run before any list is delivered.
 */
package app.ui.explore

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import adapter.HomeContentAdapter
import app.base.BaseVmFragment
import app.callback.Executable
import com.quarinex.`fun`.ui.main.MainActivity
import com.quarinex.pro.R
import explore.ExploreViewModel
import explore2.ExploreItemClick as ExploreItemClickListener
import kotlinx.android.synthetic.main.fragment_project.*

class LiveListFragment : BaseVmFragment<ExploreViewModel>(), Executable {

    // Assigned in initViews; because it is lateinit, reading it before then throws.
    lateinit var mAdapter: HomeContentAdapter

    override fun getViewModelClass() = ExploreViewModel::class.java

    override fun observeData() {
        viewModel.exploreList.observe(viewLifecycleOwner) {
            mAdapter.setData(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            swipeRefreshLayout.isRefreshing = it
        }
        // Error and empty states use separate views, and each has its own reload button wired in
        // initViews.
        viewModel.errorVisible.observe(viewLifecycleOwner) {
            reloadView.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.emptyVisible.observe(viewLifecycleOwner) {
            reloadListView.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun execute() {
        recyclerView.smoothScrollToPosition(0)
    }

    override fun getLayoutId() = R.layout.fragment_project

    override fun initViews() {
        // View.setOnScrollChangeListener exists only from API 23, so older devices get no
        // scroll-based toggling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Show or hide the main navigation depending on the scroll direction
            recyclerView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                val mainActivity = activity
                if (mainActivity is MainActivity) {
                    // Equal offsets are skipped; scrolling up, for example from 300 to 250, passes
                    // true, and scrolling down passes false.
                    if (scrollY != oldScrollY) {
                        mainActivity.setNavBarVisible(scrollY < oldScrollY)
                    }
                }
            }
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary)
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
        swipeRefreshLayout.setOnRefreshListener(LiveSwipeRefreshListener(this))
        val isTv =
            requireActivity().getSystemService(Context.UI_MODE_SERVICE).run {
                // Casts the UI mode service to UiModeManager; only television mode switches to the
                // grid.
                val uiModeManager = this as UiModeManager
                uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
            }
        // Two-column grid on TV devices
        if (isTv) {
            val gridLayoutManager = GridLayoutManager(requireActivity(), 2)
            recyclerView.layoutManager = gridLayoutManager
        }
        mAdapter = HomeContentAdapter(R.layout.item_explore_new, 1)
        // The click listener receives both the adapter and this fragment.
        mAdapter.setOnItemClickListener(ExploreItemClickListener(mAdapter, this))
        recyclerView.adapter = mAdapter

        reloadListView.findViewById<Button>(R.id.btnReload).setOnClickListener(LiveTabClickListener(this))
        reloadView.findViewById<Button>(R.id.btnReload).setOnClickListener(LiveStartClickListener(this))
    }

    override fun loadData() {
        // Requests the "live" category; the results return through the observers set in
        // observeData.
        viewModel.loadProjectCategory("live")
    }
}

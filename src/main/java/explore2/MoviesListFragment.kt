/*
 * Shows the "movies" category as a refreshable list backed by ExploreViewModel. initViews sets up
 * the scroll-driven navigation bar, pull-to-refresh, a two-column grid on TV, the adapter and the
 * reload buttons. observeData maps the view model's list, loading, error and empty states onto
 * those views, and loadData triggers the fetch. Since the observers call mAdapter, initViews has
 * to run before any list arrives.
 */
package explore2

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration.UI_MODE_TYPE_TELEVISION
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
import kotlinx.android.synthetic.main.fragment_project.*

class MoviesListFragment : BaseVmFragment<ExploreViewModel>(), Executable {

    // Assigned in initViews; because it is lateinit, any access before then throws.
    lateinit var mAdapter: HomeContentAdapter

    override fun getViewModelClass() = ExploreViewModel::class.java

    override fun observeData() {
        viewModel.exploreList.observe(viewLifecycleOwner) {
            mAdapter.setData(it)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            swipeRefreshLayout.isRefreshing = it
        }
        viewModel.errorVisible.observe(viewLifecycleOwner) {
            reloadView.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Empty results show reloadListView and errors show reloadView; each has its own
        // btnReload.
        viewModel.emptyVisible.observe(viewLifecycleOwner) {
            reloadListView.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun execute() {
        recyclerView.smoothScrollToPosition(0)
    }

    override fun getLayoutId() = R.layout.fragment_project

    override fun initViews() {
        // The scroll listener needs API 23 or later; below that, this code never toggles the
        // navigation bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Show or hide the main navigation depending on the scroll direction
            recyclerView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                val mainActivity = activity
                if (mainActivity is MainActivity) {
                    // Unchanged offsets are skipped; a scrollY below oldScrollY, for example 120
                    // after 200, means scrolling up and passes true.
                    if (scrollY != oldScrollY) {
                        mainActivity.setNavBarVisible(scrollY < oldScrollY)
                    }
                }
            }
        }

        swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary)
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
        swipeRefreshLayout.setOnRefreshListener(MoviesRefreshListener(this))
        requireActivity().getSystemService(Context.UI_MODE_SERVICE).run {
            val uiModeManager = this as UiModeManager

            // run yields this Boolean, which also passes on as isTv; only television mode switches
            // to the two-column grid.
            uiModeManager.currentModeType == UI_MODE_TYPE_TELEVISION
        }.also { isTv ->
            // Two-column grid on TV devices
            if (isTv) {
                val gridLayoutManager = GridLayoutManager(requireActivity(), 2)
                recyclerView.layoutManager = gridLayoutManager
            }
        }
        mAdapter = HomeContentAdapter(R.layout.item_explore_new, 1)
        mAdapter.setOnItemClickListener(ExploreItemClick(mAdapter, this))
        recyclerView.adapter = mAdapter

        reloadListView.findViewById<Button>(R.id.btnReload).setOnClickListener(MoviesShowClick(this))
        reloadView.findViewById<Button>(R.id.btnReload).setOnClickListener(MoviesLoadClick(this))
    }

    override fun loadData() {
        // Requests the "movies" category; the observers above deliver the result.
        viewModel.loadProjectCategory("movies")
    }
}

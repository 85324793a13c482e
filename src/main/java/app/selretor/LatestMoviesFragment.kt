/*
 * Shows the same paged, pull-to-refresh list as ArgumentListFragment, but the address comes from
 * the public url field instead of a fragment argument. loadData requests that address from the
 * view model, whose LiveData then feeds the adapter, the refresh spinner, the load-more footer and
 * two reload panels. The refresh, paging, click and reload listeners are given the fragment itself
 * rather than an address string.
 */
package app.selretor

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.app.UiModeManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseVmFragment
import app.callback.Executable
import app.history.RefreshHelper
import app.ext.updateLoadState
import com.quarinex.`fun`.ui.main.MainActivity
import com.quarinex.pro.R

/**
 * execute, from Executable, returns the list to its first item.
 */
class LatestMoviesFragment : BaseVmFragment<SelretorViewModel>(), Executable {
    /**
     * Assigned in initViews and read by the projectList and pagingState observers, so it must
     * exist before those emit.
     */
    lateinit var mAdapter: SelretorAdapter
    @JvmField var url = "https://nokiamasti.com/download-latest-movies/"
    override fun getViewModelClass(): Class<SelretorViewModel> = SelretorViewModel::class.java
    override fun getLayoutId(): Int = R.layout.fragment_selretor
    /**
     * No argument bundle is involved, so this load cannot fail for a missing key.
     */
    override fun loadData() { viewModel.fetchProjectCategory(url) }
    override fun observeData() {
        viewModel.projectList.observe(viewLifecycleOwner) { mAdapter.setList(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) { val swipe = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout); RefreshHelper.applyRefreshing(swipe, "swipeRefreshLayout", it, "it") }
        // The load-more footer follows each pagingState value through updateLoadState.
        viewModel.pagingState.observe(viewLifecycleOwner) { val loadConfig = mAdapter.loadMoreModule; updateLoadState(loadConfig, it) }
        // hasError true shows reloadView; false removes it with GONE.
        viewModel.hasError.observe(viewLifecycleOwner) { val errorView = requireView().findViewById<View>(R.id.reloadView); errorView.setVisibility(if (it) View.VISIBLE else View.GONE) }
        // isEmpty controls reloadListView separately from the error panel.
        viewModel.isEmpty.observe(viewLifecycleOwner) { val emptyView = requireView().findViewById<View>(R.id.reloadListView); emptyView.setVisibility(if (it) View.VISIBLE else View.GONE) }
    }
    override fun onDestroyView() { super.onDestroyView() }
    override fun initViews() {
        val swipeRefreshLayout: SwipeRefreshLayout = requireView().findViewById(R.id.swipeRefreshLayout)
        // The listener holds only the fragment, not a copy of url.
        swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary); swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary); swipeRefreshLayout.setOnRefreshListener(SelretorSeriesRefreshListener(this))
        val layoutManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // In television mode a seven-column grid places 14 items in two full rows.
        if (layoutManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) { val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView); recyclerView.setLayoutManager(GridLayoutManager(requireActivity(), 7)) }
        mAdapter = SelretorAdapter(R.layout.item_priletia, 0)
        // Load-more is enabled only after its listener is attached.
        val loadConfig = mAdapter.loadMoreModule; loadConfig.setOnLoadMoreListener(SelretorSeriesRetryCallback(this)); loadConfig.isEnableLoadMore = true
        mAdapter.setOnItemClickListener(SelretorSeriesItemClickListener(mAdapter, this))
        mAdapter.setOnItemLongClickListener(SelretorSeriesItemLongClickListener(mAdapter, this))
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView); recyclerView.setAdapter(mAdapter)
        // The empty-state button reloads through refreshProjects, the error button through fetchProjectCategory.
        val errorView = requireView().findViewById<View>(R.id.reloadListView); errorView.findViewById<Button>(R.id.btnReload).setOnClickListener(SelretorSeriesPlayClickListener(this))
        // Each btnReload is found inside its own panel, as both panels use the same button id.
        val errorView1 = requireView().findViewById<View>(R.id.reloadView); errorView1.findViewById<Button>(R.id.btnReload).setOnClickListener(SelretorSeriesOpenClickListener(this))
        // On API 23 and above, scrolling down hides the navigation bar and scrolling up shows it;
        // an unchanged position or a host other than MainActivity leaves it alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView); recyclerView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY -> if (activity is MainActivity && scrollY != oldScrollY) { val mainActivity = activity as MainActivity; mainActivity.setNavBarVisible(scrollY < oldScrollY) } } }
        // The genre and category loaders use a fixed address, not url, and show the dialog before
        // the view model receives it.
        val genre = requireView().findViewById<TextView>(R.id.genre); genre.setOnClickListener { progressDialog.showLoading(requireContext(), getString(R.string.loading_genres)); viewModel.loadGenres("https://nokiamasti.com/web-series/", requireContext(), requireActivity(), progressDialog) }
        val categories = requireView().findViewById<TextView>(R.id.cats); categories.setOnClickListener { progressDialog.showLoading(requireContext(), getString(R.string.loading_categories)); viewModel.loadCategories("https://nokiamasti.com/web-series/", requireContext(), requireActivity(), progressDialog) }
        // A marquee-ellipsized TextView scrolls only while selected.
        val tvInfo = requireView().findViewById<TextView>(R.id.tv_info); tvInfo.setSelected(true)
        // The info card starts hidden on this screen.
        val tvInfoCard = requireView().findViewById<LinearLayout>(R.id.tv_info_card); tvInfoCard.setVisibility(View.GONE)
    }
    override fun execute() { val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView); recyclerView.scrollToPosition(0) }
}

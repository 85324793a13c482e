/*
 * Lists the entries at the address held in url as a paged, pull-to-refresh screen built the same
 * way as LatestMoviesFragment. loadData sends url to the view model, and observeData maps five of
 * its LiveData values onto the adapter, the refresh spinner, the load-more footer and the error
 * and empty panels. initViews creates mAdapter, which those observers read, and attaches listeners
 * that receive the fragment itself. The genre and category buttons use a fixed address of their
 * own instead of url.
 */
package app.selretor

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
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
 * The execute override from Executable returns the list to its top.
 */
class WebSeriesFragment : BaseVmFragment<SelretorViewModel>(), Executable {
    /**
     * lateinit: the observers below throw UninitializedPropertyAccessException if they read it
     * before initViews assigns it.
     */
    lateinit var mAdapter: SelretorAdapter
    @JvmField var url = "https://nokiamasti.com/web-series/"
    override fun getViewModelClass(): Class<SelretorViewModel> = SelretorViewModel::class.java
    override fun getLayoutId(): Int = R.layout.fragment_selretor
    override fun loadData() { viewModel.fetchProjectCategory(url) }
    override fun observeData() {
        // setList swaps in the whole list the view model last published.
        viewModel.projectList.observe(viewLifecycleOwner) { home ->
            mAdapter.setList(home)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            // The spinner view is looked up on each emission rather than held in a field.
            RefreshHelper.applyRefreshing(swipeRefreshLayout, "swipeRefreshLayout", isLoading, "it")
        }
        // Each paging state is pushed to the adapter's load-more module, which draws the footer.
        viewModel.pagingState.observe(viewLifecycleOwner) { state ->
            val loadConfig = mAdapter.loadMoreModule
            updateLoadState(loadConfig, state)
        }
        viewModel.hasError.observe(viewLifecycleOwner) { hasError ->
            val errorView = requireView().findViewById<View>(R.id.reloadView)
            // true shows reloadView and false hides it with GONE, which also frees its space.
            errorView.visibility = if (hasError) View.VISIBLE else View.GONE
        }
        viewModel.isEmpty.observe(viewLifecycleOwner) { isEmpty ->
            val emptyView = requireView().findViewById<View>(R.id.reloadListView)
            // The empty panel is independent of the error panel, so both may show together.
            emptyView.visibility = if (isEmpty) View.VISIBLE else View.GONE
        }
    }
    override fun onDestroyView() { super.onDestroyView() }
    override fun initViews() {
        val swipeRefreshLayout: SwipeRefreshLayout = requireView().findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary)
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
        // Only the fragment is handed over, so the listener works from its state rather than a
        // stored address.
        swipeRefreshLayout.setOnRefreshListener(SelretorGenreRefreshListener(this))
        val layoutManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // A television-mode device gets seven columns, e.g. 15 items make three rows with one item
        // in the last.
        if (layoutManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = GridLayoutManager(requireActivity(), 7)
        }
        mAdapter = SelretorAdapter(R.layout.item_priletia, 0)
        val loadConfig = mAdapter.loadMoreModule
        // this.url is read when the next page loads, so paging follows any later change to url.
        loadConfig.setOnLoadMoreListener(SelretorGenreRetryCallback(this))
        // Paging turns on only once its listener is set.
        loadConfig.isEnableLoadMore = true
        mAdapter.setOnItemClickListener(SelretorGenreItemClickListener(mAdapter, this))
        mAdapter.setOnItemLongClickListener(SelretorGenreItemLongClickListener(mAdapter, this))
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = mAdapter
        val errorView = requireView().findViewById<View>(R.id.reloadListView)
        // The empty-state button reloads through refreshProjects, the error button through
        // fetchProjectCategory.
        errorView.findViewById<Button>(R.id.btnReload).setOnClickListener(SelretorGenrePlayClickListener(this))
        // This panel's btnReload shares its id with the one above, hence the lookup inside each
        // panel.
        val reloadView = requireView().findViewById<View>(R.id.reloadView)
        reloadView.findViewById<Button>(R.id.btnReload).setOnClickListener(SelretorGenreOpenClickListener(this))
        // View.setOnScrollChangeListener exists only from API 23, so earlier releases skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (activity is MainActivity) {
                    if (scrollY != oldScrollY) {
                        val mainActivity = activity as MainActivity
                        // oldScrollY 400 to scrollY 380 passes true and shows the bar; 380 to 400
                        // hides it.
                        mainActivity.setNavBarVisible(scrollY < oldScrollY)
                    }
                }
            }
        }
        requireView().findViewById<TextView>(R.id.genre).setOnClickListener {
            progressDialog.showLoading(requireContext(), getString(R.string.loading_genres))
            // The dialog appears before the request and is passed to the view model with the
            // context and activity.
            viewModel.loadGenres("https://nokiamasti.com/", requireContext(), requireActivity(), progressDialog)
        }
        requireView().findViewById<TextView>(R.id.cats).setOnClickListener {
            progressDialog.showLoading(requireContext(), getString(R.string.loading_categories))
            viewModel.loadCategories("https://nokiamasti.com/", requireContext(), requireActivity(), progressDialog)
        }
        val infoView = requireView().findViewById<TextView>(R.id.tv_info)
        // Selection lets the text scroll if the layout gives it marquee ellipsizing.
        infoView.isSelected = true
        val infoCard = requireView().findViewById<LinearLayout>(R.id.tv_info_card)
        // The info card stays hidden on this screen.
        infoCard.visibility = View.GONE
    }
    override fun execute() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The list jumps to the first item without animation.
        recyclerView.scrollToPosition(0)
    }
}

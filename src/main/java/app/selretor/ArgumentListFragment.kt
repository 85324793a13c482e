/*
 * Shows a paged, pull-to-refresh list for the address passed in the fragment's "url" argument. The
 * shared view model's LiveData drives the screen: projectList fills the adapter, isLoading drives
 * the spinner, pagingState drives the load-more footer, and hasError and isEmpty toggle two reload
 * panels. initViews creates mAdapter and attaches the refresh, paging, click and reload listeners,
 * so it must run before any projectList or pagingState value reaches its observer.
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
 * Implementing Executable lets a caller send the list back to its top through execute.
 */
class ArgumentListFragment : BaseVmFragment<SelretorViewModel>(), Executable {
    /**
     * Assigned in initViews; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: SelretorAdapter
    override fun getViewModelClass(): Class<SelretorViewModel> = SelretorViewModel::class.java
    override fun getLayoutId(): Int = R.layout.fragment_selretor
    /**
     * requireArguments throws IllegalStateException when no bundle was set, and the !! throws
     * NullPointerException when the bundle lacks "url", so both must be present before loading.
     */
    override fun loadData() { val arg1 = requireArguments().getString("url"); viewModel.fetchProjectCategory(arg1!!) }
    override fun observeData() {
        viewModel.projectList.observe(viewLifecycleOwner) { mAdapter.setList(it) }
        viewModel.isLoading.observe(viewLifecycleOwner) { val swipe = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout); RefreshHelper.applyRefreshing(swipe, "swipeRefreshLayout", it, "it") }
        viewModel.pagingState.observe(viewLifecycleOwner) { val loadConfig = mAdapter.loadMoreModule; updateLoadState(loadConfig, it) }
        // reloadView is visible only while hasError is true; GONE also frees its layout space.
        viewModel.hasError.observe(viewLifecycleOwner) { val errorView = requireView().findViewById<View>(R.id.reloadView); errorView.setVisibility(if (it) View.VISIBLE else View.GONE) }
        // reloadListView follows isEmpty on its own, so both panels show if both flags are true.
        viewModel.isEmpty.observe(viewLifecycleOwner) { val emptyView = requireView().findViewById<View>(R.id.reloadListView); emptyView.setVisibility(if (it) View.VISIBLE else View.GONE) }
    }
    override fun onDestroyView() { super.onDestroyView() }
    override fun initViews() {
        // Unlike loadData, this lookup does not reject a null; arg1 goes to the refresh listener
        // as it is.
        val arg1 = requireArguments().getString("url")
        val swipeRefreshLayout: SwipeRefreshLayout = requireView().findViewById(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary); swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary); swipeRefreshLayout.setOnRefreshListener(SelretorFragmentRefreshListener(this, arg1))
        val layoutManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // Only television mode switches to a seven-column grid, so 20 items fill three rows with
        // six in the last; other devices keep the recycler's existing layout manager.
        if (layoutManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) { val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView); recyclerView.setLayoutManager(GridLayoutManager(requireActivity(), 7)) }
        mAdapter = SelretorAdapter(R.layout.item_priletia, 0)
        // The next-page listener reads the "url" argument again on each call instead of reusing arg1.
        val loadConfig = mAdapter.loadMoreModule; loadConfig.setOnLoadMoreListener(SelretorRetryCallback(this)); loadConfig.isEnableLoadMore = true
        mAdapter.setOnItemClickListener(SelretorFragmentItemClickListener(mAdapter, this))
        mAdapter.setOnItemLongClickListener(SelretorFragmentItemLongClickListener(mAdapter, this))
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView); recyclerView.setAdapter(mAdapter)
        val arg2 = requireArguments().getString("url")
        // The empty-state button reloads through refreshProjects, the error button through fetchProjectCategory.
        val errorView = requireView().findViewById<View>(R.id.reloadListView); errorView.findViewById<Button>(R.id.btnReload).setOnClickListener(SelretorFragmentPlayClickListener(this, arg2))
        // Each panel holds its own btnReload, so each lookup is scoped to its panel rather than to
        // the whole layout.
        val errorView1 = requireView().findViewById<View>(R.id.reloadView); errorView1.findViewById<Button>(R.id.btnReload).setOnClickListener(SelretorFragmentOpenClickListener(this, arg2))
        // View.setOnScrollChangeListener needs API 23, so older devices never toggle the
        // navigation bar here. Upward scrolling shows it: oldScrollY 300 to scrollY 250 passes
        // true. Equal positions are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView); recyclerView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY -> if (activity is MainActivity && scrollY != oldScrollY) { val mainActivity = activity as MainActivity; mainActivity.setNavBarVisible(scrollY < oldScrollY) } } }
        // The dialog is shown first and then handed to the view model; genres come from a fixed
        // address, not from the "url" argument.
        val genre = requireView().findViewById<TextView>(R.id.genre); genre.setOnClickListener { progressDialog.showLoading(requireContext(), getString(R.string.loading_genres)); viewModel.loadGenres("https://nokiamasti.com/web-series/", requireContext(), requireActivity(), progressDialog) }
        val categories = requireView().findViewById<TextView>(R.id.cats); categories.setOnClickListener { progressDialog.showLoading(requireContext(), getString(R.string.loading_categories)); viewModel.loadCategories("https://nokiamasti.com/web-series/", requireContext(), requireActivity(), progressDialog) }
        // Selection is what lets a marquee-ellipsized TextView scroll.
        val tvInfo = requireView().findViewById<TextView>(R.id.tv_info); tvInfo.setSelected(true)
        val tvInfoCard = requireView().findViewById<LinearLayout>(R.id.tv_info_card); tvInfoCard.setVisibility(View.GONE)
    }
    /**
     * scrollToPosition jumps without animation.
     */
    override fun execute() { val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView); recyclerView.scrollToPosition(0) }
}

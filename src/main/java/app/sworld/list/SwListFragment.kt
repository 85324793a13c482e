/*
 * Shows a paged, refreshable list whose content comes from SwListViewModel, chosen by the "type"
 * fragment argument. initViews builds the adapter and wires the refresh, load-more, item, reload
 * and toolbar click handlers, passing this fragment and the type to each listener. observeData
 * then mirrors the view model's list, refresh flag, load state, error flag and empty flag onto the
 * views. loadData starts the first fetch for the type, and execute scrolls back to the top.
 */
package app.sworld.list

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseVmFragment
import app.callback.Executable
import app.selretor.SelretorAdapter
import app.ext.updateLoadState
import com.quarinex.pro.R

class SwListFragment : BaseVmFragment<SwListViewModel>(), Executable {
    /**
     * Assigned in initViews; the observers in observeData read it, so touching it before initViews
     * throws.
     */
    lateinit var mAdapter: SelretorAdapter

    override fun getViewModelClass(): Class<SwListViewModel> = SwListViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_mxpub

    override fun observeData() {
        getViewModel().projectList.observe(viewLifecycleOwner) { mAdapter.setList(it) }

        // Each emission looks the refresh layout up again from the current view rather than
        // caching it.
        getViewModel().loading.observe(viewLifecycleOwner) {
            val swipeRefreshLayout =
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            swipeRefreshLayout.isRefreshing = it
        }

        getViewModel().loadState.observe(viewLifecycleOwner) { mAdapter.loadMoreModule.updateLoadState(it) }

        // An error shows reloadView, whose button runs ListLinkSearchClickListener; the empty flag
        // below drives the separate reloadListView.
        getViewModel().error.observe(viewLifecycleOwner) {
            val reloadView = requireView().findViewById<View>(R.id.reloadView)
            reloadView.visibility = if (it) View.VISIBLE else View.GONE
        }

        getViewModel().empty.observe(viewLifecycleOwner) {
            val reloadListView = requireView().findViewById<View>(R.id.reloadListView)
            reloadListView.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun initViews() {
        // The settings button lives in the host activity's layout, so the lookup goes through
        // requireActivity.
        requireActivity().findViewById<ImageView>(R.id.ivReverse).setOnClickListener(
            ListSettingsClickListener(fragment = this)
        )

        val linkType = requireArguments().getString("type")
        val swipeRefreshLayout =
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipeRefreshLayout.let { refreshLayout ->
            refreshLayout.setColorSchemeResources(R.color.textColorPrimary)
            refreshLayout.setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
            refreshLayout.setOnRefreshListener(ListLinkRefreshListener(this, linkType))
        }

        // Show a grid on TV devices
        val uiModeManager =
            requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // Only TV mode swaps in a five-column grid; otherwise the layout manager is left as it was
        // set before.
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = GridLayoutManager(requireActivity(), 5)
        }

        mAdapter = SelretorAdapter(R.layout.item_mxpub, 1)
        val pType = requireArguments().getString("type")
        // Load more is enabled, and its listener gets the same type argument as the refresh
        // listener.
        mAdapter.loadMoreModule.let {
            it.setOnLoadMoreListener(ListLinkClickListener(pType, fragment = this))
            it.isEnableLoadMore = true
        }
        mAdapter.setOnItemClickListener(ListEpisodeItemClickListener(mAdapter, this))
        mAdapter.setOnItemLongClickListener(ListEpisodeItemLongClickListener(mAdapter, this))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

        val pType0 = requireArguments().getString("type")
        requireView().findViewById<View>(R.id.reloadListView)
            .findViewById<Button>(R.id.btnReload).setOnClickListener(
                ListLinkPlayClickListener(
                    fragment = this,
                    linkType = pType0
                )
            )

        val reloadView = requireView().findViewById<View>(R.id.reloadView)
        reloadView.findViewById<Button>(R.id.btnReload).setOnClickListener(
            ListLinkSearchClickListener(
                fragment = this,
                linkType = pType0
            )
        )
    }

    override fun loadData() {
        val linkType = requireArguments().getString("type")
        // The "type" argument must be present; a missing one throws at the !! before any fetch.
        getViewModel().loadProjectCategory(type = linkType!!)
    }

    /**
     * Called through Executable; smooth-scrolls the list back to its first item.
     */
    override fun execute() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
    }
}

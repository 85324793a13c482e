/*
 * Shows search results in a swipe-to-refresh grid with load-more paging, playback on tap and
 * favourites on long press. initViews builds the grid, adapter and listeners. observeData mirrors
 * the view model's live data into the list, the refresh spinner, the empty and reload views and
 * the load-more state. Listeners reach the view model through resultViewModel and push work back
 * into it.
 */
package app.velsato

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseVmFragment
import app.cards.HomeCardBinder
import app.ext.updateLoadState
import com.quarinex.pro.R

class ZeeResultFragment : BaseVmFragment<FeedPresenter>() {

    /**
     * Set in initViews; the results and load-state observers read it, so initViews must run before
     * either fires.
     */
    private lateinit var searchResultAdapter: HomeCardBinder

    var query = ""

    // Lets the adapter listeners reach the protected view model.
    fun resultViewModel(): FeedPresenter = viewModel

    override fun observeData() {
        // Each emission replaces the whole list, so load-more pages are joined in the presenter,
        // not the adapter.
        viewModel.searchResults.observe(viewLifecycleOwner) { searchResultAdapter.setList(it) }
        viewModel.refreshing.observe(viewLifecycleOwner) { requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = it }
        // GONE rather than INVISIBLE, so a hidden view takes no layout space.
        viewModel.showEmpty.observe(viewLifecycleOwner) { requireView().findViewById<View>(R.id.emptyView).visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.loadState.observe(viewLifecycleOwner) { searchResultAdapter.loadMoreModule.updateLoadState(it) }
        viewModel.showReload.observe(viewLifecycleOwner) { requireView().findViewById<View>(R.id.reloadView).visibility = if (it) View.VISIBLE else View.GONE }
    }

    override fun getViewModelClass(): Class<FeedPresenter> = FeedPresenter::class.java

    override fun getLayoutId(): Int = R.layout.fragment_search_result

    override fun initViews() {
        val uiModeManager: UiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // Television devices get five columns, all others two.
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                GridLayoutManager(requireActivity(), 5)
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                GridLayoutManager(requireActivity(), 2)
        }
        val binder = HomeCardBinder(R.layout.item_mxpub, 4).apply {
            loadMoreModule.apply {
                // Listeners keep the fragment and fetch its view model at event time.
                setOnLoadMoreListener(ResultLoadMoreListener(this@ZeeResultFragment))
                isEnableLoadMore = true
            }
            // The binder is passed in so listeners can look up the tapped item by position.
            setOnItemClickListener(ResultItemClickListener(this, this@ZeeResultFragment))
            setOnItemLongClickListener(ResultItemLongClickListener(this, this@ZeeResultFragment))
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = binder
        searchResultAdapter = binder

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).apply {
            setColorSchemeResources(R.color.textColorPrimary)
            setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
            // Pull-to-refresh and the reload button both hand this fragment to their listeners.
            setOnRefreshListener(
                FeedRefreshListener(this@ZeeResultFragment)
            )
        }

        requireView().findViewById<Button>(R.id.btnReload).setOnClickListener(RetryClick(this))
    }
}

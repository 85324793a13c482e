/*
 * Shows search results in a grid and connects the view model's LiveData to the views. initViews
 * picks the column count, builds the adapter and registers the load-more, click and long-click
 * listeners, the refresh listener and the reload listener; each of them receives the fragment and
 * reads its viewModel when it fires. observeData sends results to the adapter and the loading flag
 * to the refresh spinner. It also sends the empty flag to the empty view, the load-more message to
 * the adapter's load-more module and the searchFinished flag to the reload view.
 */
package app.anime

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseVmFragment
import app.cards.HomeItemAdapter
import app.ext.updateLoadState
import com.quarinex.pro.R

class TPSearchResultFragment : BaseVmFragment<TPResultViewModel>() {



    /**
     * Assigned only in initViews; the results and message observers read it, so they throw
     * UninitializedPropertyAccessException if they fire before initViews has run.
     */
    private lateinit var searchResultAdapter: HomeItemAdapter
    @JvmField var searchQuery: String = ""
    @JvmField var searchSource: String = ""


    val results =  ArrayList<Any>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_result
    }
     override fun initViews() {





        val activity = requireActivity()

        val uiModeManager = activity.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

        // True only when the device reports television UI mode.
        val isTV = uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION

        // Television screens get 5 grid columns; all other devices get 2.
        if(isTV){ (requireView().findViewById<RecyclerView>(R.id.recyclerView)).layoutManager =GridLayoutManager(activity, 5)}else{ (requireView().findViewById<RecyclerView>(R.id.recyclerView)).layoutManager =GridLayoutManager(requireContext(), 2)}

        searchResultAdapter = HomeItemAdapter(R.layout.item_mxpub, 1).apply {

            // The listener reads the fragment's viewModel each time the end of the list is
            // reached.
            loadMoreModule.setOnLoadMoreListener(SearchLoadMoreListener(this@TPSearchResultFragment))
            loadMoreModule.isEnableLoadMore = true

            setOnItemClickListener(ItemClickListener(this, this@TPSearchResultFragment))
            // A long press stores the pressed item as a favourite.
            setOnItemLongClickListener(SearchFavLongClickListener(this, this@TPSearchResultFragment))

        }

        (requireView().findViewById<RecyclerView>(R.id.recyclerView)).adapter = searchResultAdapter

        // Setup SwipeRefreshLayout
        (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)).apply {
            setColorSchemeResources(R.color.textColorPrimary)
            setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
            setOnRefreshListener(RefreshListener(this@TPSearchResultFragment))
        }

        // Setup reload button
        (requireView().findViewById<Button>(R.id.btnReload)).setOnClickListener(
            RetryClickListener(this)
        )
    }

    override fun observeData() {
        // setList replaces the adapter's whole content on each emission, so a list that load-more
        // has extended is bound again in full.
        viewModel.results.observe(viewLifecycleOwner) { list ->
            searchResultAdapter.setList( list)
        }

        // Observe loading state
        viewModel.loading.observe(viewLifecycleOwner) { isLoading ->

            (requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)).isRefreshing = isLoading
        }

        // Observe empty state
        viewModel.empty.observe(viewLifecycleOwner) { isEmpty ->

            (requireView().findViewById<View>(R.id.emptyView)).visibility =
                if (isEmpty) View.VISIBLE else View.GONE
        }

        // Observe load more state
        viewModel.message.observe(viewLifecycleOwner) { state ->
                updateLoadState(searchResultAdapter.loadMoreModule, state)
        }

        // Observe search finished state
        viewModel.searchFinished.observe(viewLifecycleOwner) { finished ->
            (requireView().findViewById<View>(R.id.reloadView)).visibility = if (finished) {
                // The reload view shows once a search has failed and hides while the next one runs.
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    /**
     * Only delegates to the base class.
     */
    override fun onDestroyView() {
        super.onDestroyView()}

    override fun getViewModelClass(): Class<TPResultViewModel> = TPResultViewModel::class.java
}

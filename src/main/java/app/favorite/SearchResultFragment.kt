/*
 * Shows search results in a RecyclerView driven by SearchResultViewModel. initViews builds the
 * adapter and attaches the click, long-click, refresh and reload listeners. observeData then
 * pushes results and the loading, empty and done states into the views.
 */
package app.favorite

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import adapter.HomeContentAdapter
import app.base.BaseVmFragment
import com.quarinex.pro.R

/**
 * Lists search results. SearchItemClickListener reads this fragment's activity, seasonNames and
 * progressDialog.
 */
class SearchResultFragment : BaseVmFragment<SearchResultViewModel>() {

    /**
     * Starts empty and is not read in this file.
     */
    var mKeyword = ""
    var mCategory = ""
    lateinit var searchResultAdapter: HomeContentAdapter
    /**
     * Working buffer that SearchItemClickListener clears and refills on each series tap to feed
     * its season spinner.
     */
    val seasonNames = ArrayList<String>()

    override fun getLayoutId(): Int = R.layout.fragment_search_result

    override fun getViewModelClass(): Class<SearchResultViewModel> =
        SearchResultViewModel::class.java

    /**
     * On a TV-mode device the list is switched to a three-column grid. Elsewhere the layout
     * manager set by the layout is kept.
     */
    override fun initViews() {
      // Grid layout on TV devices
      if ((requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) requireView().findViewById<RecyclerView>(
            R.id.recyclerView
        ).layoutManager = GridLayoutManager(requireActivity(),3)
        // RecyclerView
        searchResultAdapter = HomeContentAdapter(R.layout.item_all, 3)
        // Both listeners get the adapter and this fragment, so they index the same list shown on
        // screen.
        searchResultAdapter.setOnItemClickListener(SearchItemClickListener(searchResultAdapter, this))
        searchResultAdapter.setOnItemLongClickListener(FavoriteItemListener(searchResultAdapter, this))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = searchResultAdapter



        // Swipe to Refresh
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).apply {
            setColorSchemeResources(R.color.textColorPrimary)
            setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
            setOnRefreshListener(RefreshListener(this@SearchResultFragment))
        }

        // Reload button
        requireView().findViewById<Button>(R.id.btnReload).setOnClickListener(ReloadClickListener(this))
    }

    override fun observeData() {
        // Each emission replaces the whole list rather than appending.
        viewModel.searchResults.observe(viewLifecycleOwner) { results ->

            searchResultAdapter.setList(results)

        }

        viewModel.loading.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).apply {
                isRefreshing = it

            }
        }

        viewModel.isEmpty.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.emptyView).visibility =
                if (it) View.VISIBLE else View.GONE
        }

        // When the search is done, the reload view is shown so the user can retry.
        viewModel.searchDone.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.reloadView).visibility =
                if (it) View.VISIBLE else View.GONE
        }
    }

}

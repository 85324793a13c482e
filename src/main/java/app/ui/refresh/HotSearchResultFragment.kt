/*
 * Shows hot search results in a grid and wires each user action back to HotResultViewModel.
 * initViews builds the layout and the EpisodeAdapter with its click and long-click listeners, then
 * sets up swipe-to-refresh and the reload button. observeData binds the view model's LiveData to
 * the adapter and to the refresh, empty and reload views. The listeners receive this fragment and
 * reach its view model and progress dialog through it.
 */
package app.ui.refresh

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseVmFragment
import com.quarinex.`fun`.model.bean.hotbean.HotstarItem
import com.quarinex.pro.R
import episodes.EpisodeAdapter

class HotSearchResultFragment : BaseVmFragment<HotResultViewModel>() {
    private var searchResults = arrayListOf<HotstarItem>()
    lateinit var searchResultAdapter: EpisodeAdapter
    @JvmField
    var searchWords: String = ""

    override fun observeData() {
        // Observers are tied to viewLifecycleOwner and write to searchResultAdapter, a lateinit,
        // so the adapter must be assigned before the first value arrives or the access throws.
        viewModel.searchResults.observe(viewLifecycleOwner) { items ->
            searchResultAdapter.setList(items)
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
                .isRefreshing = it
        }
        viewModel.emptyVisible.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.emptyView).visibility =
                if (it) View.VISIBLE else View.GONE
        }
        viewModel.reloadVisible.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.reloadView).visibility =
                if (it) View.VISIBLE else View.GONE
        }


    }

    override fun getViewModelClass() = HotResultViewModel::class.java
    override fun getLayoutId(): Int {
        return R.layout.fragment_search_result
    }
    override fun initViews() {
        val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // TV devices get five columns; every other device gets two.
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =  GridLayoutManager(requireContext(), 5)
        }else{
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =  GridLayoutManager(requireContext(), 2)
        }
        // The listeners are built inside apply so each one gets this adapter and reads items from
        // its data by position.
        searchResultAdapter = EpisodeAdapter(R.layout.item_mxpub, 0).apply {
            setOnItemClickListener(HotItemClickListener(this, this@HotSearchResultFragment))
            setOnItemLongClickListener(HotItemLongClickListener(this, this@HotSearchResultFragment))
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = searchResultAdapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).run {
            setColorSchemeResources(R.color.textColorPrimary)
            setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
            // Pull-to-refresh and the reload button each hand this fragment to their listener.
            setOnRefreshListener(SwipeRefreshListener(this@HotSearchResultFragment))
        }
        requireView().findViewById<Button>(R.id.btnReload).setOnClickListener(ReloadClickListener(this))
    }

    companion object {
        /** The Java listeners' form: `HotSearchResultFragment.viewModelOf(fragment)`. */
        @JvmStatic
        fun viewModelOf(fragment: HotSearchResultFragment) = fragment.viewModel
    }
}

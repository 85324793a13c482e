/*
 * Fills a search screen with three sections: saved search history, hot search tags and a grid of
 * third-party search entries. initListeners starts the data loads: history comes from
 * SearchHistoryStore, and hot words and find entries come from the repository through a coroutine.
 * observeData pushes each LiveData value into its widget. The observers use the adapters that
 * initViews assigns, so they depend on initViews having run with a SearchActivity host.
 */
package search

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseVmFragment
import app.cards.HomeItemAdapter
import com.quarinex.`fun`.common.core.ActivityHelper
import com.quarinex.`fun`.model.bean.SearchFind
import com.quarinex.`fun`.model.store.SearchHistoryStore
import com.quarinex.`fun`.ui.main.thirdparty.hot.hotsearch.HotSearchActivity
import com.quarinex.`fun`.ui.main.thirdparty.selretor.search.SelretorSearchActivity
import com.quarinex.`fun`.ui.main.thirdparty.tplive.tpsearch.TPSearchActivity
import com.quarinex.`fun`.ui.main.thirdparty.zeepy.velsato.VelsaToActivity
import com.quarinex.`fun`.ui.search.SearchActivity
import com.quarinex.pro.R
import com.zhy.view.flowlayout.TagFlowLayout
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class SearchHistoryFragment : BaseVmFragment<SearchViewModel>() {

    override fun getViewModelClass(): Class<SearchViewModel> = SearchViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_search_history

    private lateinit var searchHistoryAdapter: HistoryAdapter
    private lateinit var searchFindAdapter: HomeItemAdapter

    override fun observeData() {
        // Each emission rebuilds the tag adapter and the click listener around the new list, and
        // it reveals the hot search header.
        viewModel.hotWords.observe(viewLifecycleOwner) { hotWords ->
            requireView().findViewById<TextView>(R.id.tvHotSearch).visibility = View.VISIBLE
            val flowLayout =   requireView().findViewById<TagFlowLayout>(R.id.tflHotSearch)
            flowLayout.adapter = HotTagAdapter(hotWords, this,hotWords)
            // 设置点击事件
            flowLayout.setOnTagClickListener(HotTagClickListener(this,hotWords))

        }


        viewModel.searchResults.observe(viewLifecycleOwner){
            searchFindAdapter.setList(it)
        }
        viewModel.suggestions.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.tvSearchHistory).visibility =
                if (it.isEmpty())View.GONE else View.VISIBLE
            // An empty value becomes a fresh mutable list. Otherwise toList copies the list, so
            // the adapter keeps a snapshot separate from the list that the ViewModel edits.
            searchHistoryAdapter.history=if (it.isEmpty()) mutableListOf() else it.toList()
            searchHistoryAdapter.submitList(searchHistoryAdapter.history)
        }
    }
    override fun initViews() {
        val uiModeManager = requireContext().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // On a television the grid uses five columns; on every other device it uses two.
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            requireView().findViewById<RecyclerView>(R.id.rvSearchThirdParty).layoutManager = GridLayoutManager(requireContext(),5)
        }else{
            requireView().findViewById<RecyclerView>(R.id.rvSearchThirdParty).layoutManager = GridLayoutManager(requireContext(),2)
        }
        // If the host is not a SearchActivity, the method returns here and neither adapter is
        // created.
        val activity = activity as? SearchActivity ?: return
        searchHistoryAdapter = HistoryAdapter(activity, 0, 2).apply {
            onItemClick = { position ->
                activity.submitSearch(history[position])
            }
            // The word is removed from the same list that suggestions holds, and that list is then
            // reassigned. Reassigning notifies the observers, which refresh the adapter. Words
            // that are not in the list leave both the list and the store unchanged.
            onDeleteClick = { position ->
                val searchWords = history[position]
                val value = viewModel.suggestions.value ?: ArrayList()
                if (value.contains(searchWords)) {
                    value.remove(searchWords)
                    viewModel.suggestions.value = value
                    SearchHistoryStore.deleteSearchHistory(searchWords)
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvSearchHistory).adapter = searchHistoryAdapter
        searchFindAdapter = HomeItemAdapter(R.layout.tpsearch_item, 2)
        // The entry id picks the activity to open. Any id not listed here does nothing when
        // clicked.
        searchFindAdapter.itemClickListener=ItemClickListener{_,_,position->
            when((searchFindAdapter.data[position] as SearchFind).id){
                "zeepy" ->ActivityHelper.startActivity(VelsaToActivity::class.java)
                "moxboxes" -> ActivityHelper.startActivity(TPSearchActivity::class.java)
                "mastiboxes" -> ActivityHelper.startActivity(SelretorSearchActivity::class.java)
                "hotgalaxy" -> ActivityHelper.startActivity(HotSearchActivity::class.java)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvSearchThirdParty).adapter =searchFindAdapter

    }


    override fun initListeners() {
        // Both fetches run one after the other in a single block. getFind starts only after
        // getHotSearch returns, and an exception from getHotSearch skips getFind.
        viewModel.run {
            // hot words first, then the third-party search entries
            launch({
                hotWords.value = repository.getHotSearch()
                searchResults.value = repository.getFind()
            })
        }
        // Stored history is set at once, before either network result arrives.
        viewModel.suggestions.value = SearchHistoryStore.getSearchHistory()
    }
}

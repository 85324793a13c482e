/*
 * Shows saved entries from CollectionViewModel in a list. initViews builds the adapter and
 * attaches tap and long-press listeners, observeData pushes each new item list into the adapter
 * and toggles the empty view, and onResume asks the view model to reload. Because loading runs on
 * every resume, coming back from another screen refreshes the list. The adapter is assigned only
 * in initViews, so it must have run before any item list arrives.
 */
package app.history.ui

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseVmFragment
import app.collection.CollectionViewModel
import app.collection.HistoryAdapter
import com.quarinex.pro.R
import kotlinx.android.synthetic.main.fragment_collection.*

class CollectionFragment : BaseVmFragment<CollectionViewModel>() {

    lateinit var adapter: HistoryAdapter

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_collection
    }

    override fun initViews() {
        val mUiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // On a television UI mode the list becomes a three-column grid; otherwise the recycler
        // view keeps the layout manager it already has.
        val isTv = mUiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        if (isTv) {
            recyclerView.layoutManager =
                GridLayoutManager(requireActivity(), 3)
        }

        adapter = HistoryAdapter(DEFAULT_FLAG, 1)
        adapter.setOnItemClickListener(DisItemClickListener(adapter, this))
        adapter.setOnItemLongClickListener(DeleteHistoryItemListener(adapter, this))

        recyclerView.adapter = adapter
    }

    override fun getViewModelClass(): Class<CollectionViewModel> = CollectionViewModel::class.java

    override fun observeData() {
        viewModel.collectionItems.observe(this) { list ->
            adapter.setList(list)
        }
        // The empty view is visible only while empty is true.
        viewModel.empty.observe(this) {
            emptyView.visibility =
                if (it) View.VISIBLE else View.GONE
        }


    }

    override fun onResume() {
        super.onResume()
        // Reloads with the "other" argument each time the fragment comes back to the foreground.
        viewModel.loadData("other")
    }

}

package app.ui.history2

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseVmFragment
import app.collection.CollectionViewModel
import app.collection.HistoryAdapter
import com.quarinex.pro.R

/**
 * The movies tab of the favourites screen (MyCollectionFragment): the saved "movie" favourites,
 * reloaded on every start, opened by a tap and deleted by a long press.
 */
class HistoryFragment : BaseVmFragment<CollectionViewModel>() {
    lateinit var mAdapter: HistoryAdapter

    override fun getLayoutId() = R.layout.fragment_collection

    override fun getViewModelClass() = CollectionViewModel::class.java

    override fun initViews() {
        val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(requireActivity(), 3)
        }
        mAdapter = HistoryAdapter(0, 1)
        mAdapter.setOnItemClickListener(ItemClickListener(mAdapter, this))
        mAdapter.setOnItemLongClickListener(ItemLongClickListener(mAdapter, this))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
    }

    override fun observeData() {
        viewModel.collectionItems.observe(this) { mAdapter.setList(it) }
        viewModel.empty.observe(this) {
            requireView().findViewById<View>(R.id.emptyView).visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.loadData("movie")
    }
}

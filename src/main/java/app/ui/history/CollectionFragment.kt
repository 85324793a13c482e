package app.ui.history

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
 * Lists collected items; the data is reloaded each time the fragment becomes visible.
 */
class CollectionFragment : BaseVmFragment<CollectionViewModel>() {
    companion object{
        const val ZERO_VALUE = 0
    }

    lateinit var mAdapter: HistoryAdapter
    override fun observeData() {
        viewModel.collectionItems.observe(this) { items ->
            mAdapter.setList(items)
        }
        // The empty view is shown while the loaded list is empty and hidden otherwise.
        viewModel.empty.observe(this) { isEmpty ->
            requireView().findViewById<View>(R.id.emptyView).visibility =
                if (isEmpty) View.VISIBLE else View.GONE
        }
    }

    override fun getViewModelClass() = CollectionViewModel::class.java
    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen fetches the "anime" collection again.
        viewModel.loadData("anime")
    }
    override fun getLayoutId() = R.layout.fragment_collection
    override fun initViews() {
        val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

        // Check if the device is an Android TV
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            // Update RecyclerView layout manager for TV
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                GridLayoutManager(requireActivity(), 3)
        }
        // The observers call mAdapter.setList, so mAdapter must be assigned before the first emission or
        // the lateinit access throws.
        mAdapter = HistoryAdapter(0, 1).apply {
            setOnItemClickListener(PlayItemClickListener(this, this@CollectionFragment))
            setOnItemLongClickListener(HistoryLongClickListener(this, this@CollectionFragment))
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

    }
}

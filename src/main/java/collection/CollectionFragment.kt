/*
 * Shows the view model's collection items in a HistoryAdapter, using a three-column grid on a
 * television. An empty view is shown or hidden according to the view model's empty flag, and the
 * data is reloaded on every resume. mAdapter is set in initViews, so the items observer must not
 * fire before that or the lateinit access throws.
 */
package collection

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.collection.CollectionViewModel
import app.collection.HistoryAdapter
import com.quarinex.pro.R

class CollectionFragment : app.base.BaseVmFragment<CollectionViewModel>() {
    /**
     * Set in initViews; reading it earlier throws.
     */
    lateinit var mAdapter: HistoryAdapter

    override fun getLayoutId(): Int = R.layout.fragment_collection

    override fun getViewModelClass(): Class<CollectionViewModel> = CollectionViewModel::class.java

    override fun initViews() {
        val m = this
        // A television shows the items as a grid
        val isTvDevice: Boolean =
            (m.requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType ==
                Configuration.UI_MODE_TYPE_TELEVISION
        if (isTvDevice) {
            val recyclerView = m.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            recyclerView.layoutManager = androidx.recyclerview.widget.GridLayoutManager(m.requireActivity(),3)
        }

        m.mAdapter = app.collection.HistoryAdapter(0, 1)
        // Both listeners get the adapter and this fragment.
        m.mAdapter.itemClickListener = ItemClickListener(m.mAdapter, m)
        m.mAdapter.itemLongClickListener = ItemLongClickListener(m.mAdapter, m)
        val recyclerView = m.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.adapter = m.mAdapter
    }

    override fun observeData() {
        viewModel.collectionItems.observe(this, Observer { items ->
            this@CollectionFragment.mAdapter.setList(
                items
            )
        })
        viewModel.empty.observe(this, Observer { isEmpty: Boolean? ->
            val isEmptyVal: Boolean = isEmpty!!
            // The empty view is shown while empty is true and hidden otherwise.
            if (isEmptyVal) {
                this@CollectionFragment.requireView().findViewById<View>(R.id.emptyView).visibility =
                    View.VISIBLE
            } else {
                this@CollectionFragment.requireView().findViewById<View>(R.id.emptyView).visibility =
                    View.GONE
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume refreshes the list when the user returns to this screen.
        viewModel.loadData("live")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val defaultMode: Int = 0
    }
}

/*
 * Shows the user's collection items in a RecyclerView and shows or hides an empty view, both
 * driven by CollectionViewModel's LiveData. initViews sets up the adapter and click listeners, and
 * switches to a grid layout on TV devices. onStart asks the view model for "series" data. Views
 * are found through getCachedView, which keeps findViewById results until onDestroyView clears
 * them.
 */
package app.collection2

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseVmFragment
import app.collection.CollectionViewModel
import app.collection.HistoryAdapter
import app.ui.history2.ItemClickListener
import app.ui.history2.ItemLongClickListener
import com.quarinex.pro.R

class CollectionFragment : BaseVmFragment<CollectionViewModel>() {

    companion object {
        const val DEFAULT_SPAN = 3
    }

    /**
     * Assigned in initViews; the collectionItems observer writes to it, so the list must not
     * arrive before initViews has run.
     */
    lateinit var adapter: HistoryAdapter
    
    private val pathSegments = mutableListOf<String>()

    /**
     * Created lazily on first lookup and emptied when the view is destroyed, so it only holds
     * views of the current hierarchy.
     */
    private var viewCache: HashMap<Int, View>? = null

    override fun observeData() {
        viewModel.collectionItems.observe(this, Observer {
            this.adapter.setList(it)
        })
        viewModel.empty.observe(this, Observer {
            // The empty view is shown only while empty is true. This throws if emptyView is not
            // in the layout.
            this.getCachedView(R.id.emptyView)!!.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    override fun getViewModelClass() = CollectionViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_collection

    /**
     * Returns null when the fragment has no view. A found view is stored by id, so later calls
     * skip the search. A failed lookup stores null, so the next call searches again.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var v = viewCache!![id]
        if (v == null) {
            v = view ?: return null
            v = v.findViewById(id)
            viewCache!![id] = v
        }
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A later onCreateView builds new views, so stale entries must not survive into it.
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun initViews() {
        run {
            val uiMode_manager = (requireActivity().getSystemService(Context.UI_MODE_SERVICE)) as UiModeManager
            // On TV the list becomes a grid of DEFAULT_SPAN (3) columns. Otherwise the recycler
            // view keeps the layout manager it already has.
            if (uiMode_manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                (getCachedView(R.id.recyclerView) as RecyclerView).setLayoutManager(
                    GridLayoutManager(
                        requireActivity(),  DEFAULT_SPAN
                    )
                )
            }
            adapter = HistoryAdapter(0, 1)
            adapter.setOnItemClickListener(ItemClickListener(adapter, this))
            adapter.setOnItemLongClickListener(ItemLongClickListener(adapter, this))
            (getCachedView(R.id.recyclerView) as RecyclerView).setAdapter(adapter)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to the fragment reloads the list.
        viewModel.loadData("series")
    }
}

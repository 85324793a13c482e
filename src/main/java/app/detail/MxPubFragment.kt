/*
 * Shows one pub's project list with pull-to-refresh, paged load-more and two reload panels. The
 * pub id and path come from the "pubid" and "pubpath" arguments and are given to each listener:
 * refresh, load-more and both reload buttons. Those listeners reach the view model through
 * viewModelOf. The view model's LiveData set the list contents, the refresh spinner, the load-more
 * footer state and which reload panel is visible. Views are found through getCachedView, whose
 * cache is cleared in onDestroyView.
 */
package app.detail

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseVmFragment
import app.callback.Executable
import app.cards.HomeCardBinder
import app.ext.updateLoadState
import app.history.RefreshHelper
import com.quarinex.pro.R

/**
 * Implements Executable so a host can call execute to scroll the list back to the top.
 */
class MxPubFragment : BaseVmFragment<MxPubViewModel>() , Executable {

    companion object {
        // Lets the item and load-more listeners reach the fragment's view model.
        fun viewModelOf(fragment: MxPubFragment): MxPubViewModel = fragment.viewModel
    }

    lateinit var adapter: HomeCardBinder

    /**
     * Cache of findViewById results keyed by id, rebuilt lazily after clearViewCache empties it.
     */
    private var viewCache: HashMap<Int, View>? = null

    /**
     * The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed even
     * if the fragment itself lives on.
     */
    override fun observeData() {
        viewModel.projectItems.observe(viewLifecycleOwner, Observer{
            adapter.setList(it)
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer{
            RefreshHelper.applyRefreshing((getCachedView(R.id.swipeRefreshLayout) as SwipeRefreshLayout), "swipeRefreshLayout", it,
                "it")
        })
        // Forwards each load state to the adapter's load-more module so the footer shows loading,
        // complete or end.
        viewModel.loadState.observe(viewLifecycleOwner, Observer{
            adapter.loadMoreModule.updateLoadState(it)
        })
        // reloadView is shown while finished is true; reloadListView below follows refreshing the
        // same way.
        viewModel.finished.observe(viewLifecycleOwner, Observer{
            this.getCachedView(R.id.reloadView)!!.visibility = if (it) View.VISIBLE else View.GONE
        })
        viewModel.refreshing.observe(viewLifecycleOwner, Observer{
            this.getCachedView(R.id.reloadListView)!!.visibility = if (it) View.VISIBLE else View.GONE
        })
    }

    override fun getViewModelClass() = MxPubViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_mxpub

    /**
     * Returns null when the fragment has no view. A found view is stored by id; a failed lookup
     * stores null and is searched again next time.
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
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun initViews() {
        // ivReverse is looked up in the activity, not in this fragment's view, so it must be part
        // of the host activity's layout.
        requireActivity().findViewById<ImageView>(R.id.ivReverse).setOnClickListener(
            ClearAdapterListener(this))
        // requireArguments throws if the fragment was created without arguments; the id and path
        // themselves may still be null.
        val id1: String? = requireArguments().getString("pubid")
        val path: String? = requireArguments().getString("pubpath")

        (getCachedView(R.id.swipeRefreshLayout) as SwipeRefreshLayout).run {
            setColorSchemeResources(R.color.textColorPrimary)
            setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
            setOnRefreshListener(RefreshListener(this@MxPubFragment, id1, path))
        }
        run {
            val uiMode_manager = (requireActivity().getSystemService(Context.UI_MODE_SERVICE)) as UiModeManager
            // On TV the list becomes a 5-column grid; otherwise the recycler view keeps its
            // existing layout manager.
            if (uiMode_manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                (getCachedView(R.id.recyclerView) as RecyclerView).setLayoutManager(
                    GridLayoutManager(
                        requireActivity(),  5))
            }
            adapter = HomeCardBinder(R.layout.item_mxpub, 2)
            val loadId: String? = requireArguments().getString("pubid")
            val loadPath: String? = requireArguments().getString("pubpath")
            // The load-more listener is attached before load-more is switched on, so the first
            // scroll to the end already has a handler.
            val loadMoreModule = adapter.loadMoreModule
            loadMoreModule.setOnLoadMoreListener(
                LoadPageRunnable(
                    loadId,
                    loadPath,
                    this@MxPubFragment
                )
            )
            loadMoreModule.isEnableLoadMore = true
            adapter
                .setOnItemClickListener(MxItemClickListener(adapter, this@MxPubFragment))
            adapter
                .setOnItemLongClickListener(MxItemLongClickListener(adapter, this@MxPubFragment))
            (getCachedView(R.id.recyclerView) as RecyclerView).setAdapter(adapter)
        }

        val reloadId: String? = requireArguments().getString("pubid")
        val reloadPath: String? = requireArguments().getString("pubpath")

        // Both reload panels contain a button with the id btnReload. Each is found inside its own
        // panel, so reloadListView's button gets PrimaryActionListener and reloadView's gets
        // SecondaryActionListener.
        getCachedView(R.id.reloadListView)!!.findViewById<Button>(R.id.btnReload).setOnClickListener(
            PrimaryActionListener(
                this@MxPubFragment,
                reloadId,
                reloadPath
            )
        )

        getCachedView(R.id.reloadView)!!.findViewById<Button>(R.id.btnReload).setOnClickListener(
            SecondaryActionListener(
                this@MxPubFragment,
                reloadId,
                reloadPath
            )
        )
    }

    override fun loadData() {
        val id: String? = requireArguments().getString("pubid")
        val path: String? = requireArguments().getString("pubpath")
        // Throws if either argument is missing; the other listeners only check them when they
        // fire.
        viewModel.getProjectCategory(id!!, path!!)
    }

    /**
     * Only scrolls; it does not reload the data.
     */
    override fun execute() {
        (getCachedView(R.id.recyclerView) as RecyclerView).smoothScrollToPosition(0)
    }
}

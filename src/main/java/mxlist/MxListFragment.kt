/*
 * Shows the items for the fragment's "type" argument, backed by MxListViewModel and paged through
 * MovieCardBinder's load-more module. initViews wires the swipe-refresh, load-more, item-click and
 * reload-button listeners and installs the adapter. observeData then mirrors the view model's
 * LiveData into the adapter, the refresh spinner and the two reload views. loadData starts the
 * first fetch, and the companion lets code outside the fragment reach the view model and the
 * adapter.
 */
package mxlist

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseVmFragment
import app.callback.Executable
import app.cards.MovieCardBinder
import com.quarinex.pro.R
import app.ext.updateLoadState

class MxListFragment : BaseVmFragment<MxListViewModel>(), Executable {
    /**
     * Set in initViews; observeData and getAdapter read it, so they must run after initViews or
     * the lateinit access throws.
     */
    private lateinit var adapter: MovieCardBinder

    override fun getLayoutId(): Int {
        return R.layout.fragment_mxpub
    }

    override fun getViewModelClass(): Class<MxListViewModel> {
        return MxListViewModel::class.java
    }

    override fun initViews() {
        // ivReverse belongs to the host activity's layout, not the fragment's, so it is looked up
        // through requireActivity.
        requireActivity().findViewById<ImageView>(R.id.ivReverse)
            .setOnClickListener(
                RetryClickListener(this)
            )
        // requireArguments throws if the fragment was created without arguments; getInt returns 0
        // when "type" is absent.
        val type = requireArguments().getInt("type")
        val swipeRefreshLayout = requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary)
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
        swipeRefreshLayout.setOnRefreshListener(
            SwipeRefreshListener(
                this,
                type
            )
        )
        // Only in television mode is the layout manager replaced; otherwise the RecyclerView keeps
        // the one it already has.
        val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // Television mode: show the list as a five-column grid
        if(uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).layoutManager =
                GridLayoutManager(requireActivity(), 5)
        }
        // Load more is switched on here; from then on the module's state follows loadState through
        // the observer in observeData.
        this.adapter = MovieCardBinder(R.layout.item_mxpub, 2)
        this.adapter.loadMoreModule.apply {
            setOnLoadMoreListener(LoadMxTask(requireArguments().getInt("type"), this@MxListFragment))
            isEnableLoadMore = true
        }
        this.adapter.setOnItemClickListener(MxItemClickListener(this.adapter, this))
        this.adapter.setOnItemLongClickListener(MxItemLongClickListener(this.adapter, this))
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView).adapter = this.adapter
        // Each reload view holds its own btnReload, so the button is found inside its parent:
        // reloadListView's gets ItemRemoveClickListener and reloadView's gets
        // ItemSelectClickListener.
        requireView().findViewById<android.view.View>(R.id.reloadListView).findViewById<android.widget.Button>(R.id.btnReload)
            .setOnClickListener(
                ItemRemoveClickListener(
                this,
                requireArguments().getInt("type")
            )
            )
        requireView().findViewById<android.view.View>(R.id.reloadView).findViewById<android.widget.Button>(R.id.btnReload)
            .setOnClickListener(
                ItemSelectClickListener(
                this,
                requireArguments().getInt("type")
            )
            )
    }

    override fun observeData() {
        // Each emitted list replaces the adapter's contents whole, so an appended page arrives as
        // the full combined list.
        viewModel.projects.observe(viewLifecycleOwner, Observer { list -> adapter.setList(list)
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = it
        })
        // Hands every LoadState value, such as LOADING or END, to the adapter's load-more module
        // through updateLoadState.
        viewModel.loadState.observe(viewLifecycleOwner, Observer {
            adapter.loadMoreModule.updateLoadState(it)
        })
        // Hidden reload views use GONE rather than INVISIBLE, so they take no space while not
        // shown.
        viewModel.reloadVisible.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<android.view.View>(R.id.reloadView).visibility =
                (if (it) android.view.View.VISIBLE else android.view.View.GONE)
        })
        viewModel.reloadListVisible.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<android.view.View>(R.id.reloadListView).visibility =
                (if (it) android.view.View.VISIBLE else android.view.View.GONE)
        })
    }

    /**
     * Fetches page 0 for this fragment's type; a failure brings up reloadView.
     */
    override fun loadData() {
        viewModel.loadProjectCategory(requireArguments().getInt("type"))
    }

    /**
     * Scrolls smoothly back to the first item when the Executable callback runs.
     */
    override fun execute() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /** The Java listeners' form: the fragment's view model and its adapter. */
        @JvmStatic
        fun viewModelOf(fragment: MxListFragment): MxListViewModel = fragment.viewModel

        @JvmStatic
        fun getAdapter(fragment: MxListFragment): MovieCardBinder = fragment.adapter
    }

}

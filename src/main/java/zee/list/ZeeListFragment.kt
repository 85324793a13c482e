/*
 * Shows a grid of items of one type, given by the "type" argument. It wires swipe refresh,
 * load-more, tap, long-press and the two reload buttons to listener classes that call back into
 * this fragment and its ZeeListViewModel. observeData maps the view model's LiveData onto the
 * grid, the refresh spinner, the load-more footer and the two reload panels. execute scrolls the
 * grid back to the top.
 */
package zee.list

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
import app.ext.updateLoadState
import app.cyriro.GenreAdapter
import com.quarinex.pro.R

class ZeeListFragment : BaseVmFragment<ZeeListViewModel>(), Executable {

    private lateinit var adapter: GenreAdapter

    override fun getViewModelClass() = ZeeListViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_project


    override fun initViews() {
        // The same "type" argument is read again below as type and type1, so all three hold one
        // value.
        val brand = requireArguments().getString("type")
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary)
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
        swipeRefreshLayout.setOnRefreshListener(ZeeRefreshListener(this,brand))

        // ivReverse lives in the host activity's layout, so it is found through requireActivity
        // rather than through this fragment's view.
        requireActivity().findViewById<ImageView>(R.id.ivReverse).setOnClickListener(ReverseClickListener(this))

        val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(requireActivity(), 5) // 设置为5列
        }else{
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(requireActivity(), 2) // 设置为2列
        }

        // The adapter must exist before its load-more module and click listeners are set. It must
        // also be assigned before observeData pushes lists into it, because reading the lateinit
        // field earlier throws.
        adapter = GenreAdapter(R.layout.item_mxpub, 1)
        val type = requireArguments().getString("type")

        val config = adapter.loadMoreModule
        config.setOnLoadMoreListener(LoadMoreListener(type,this))
        config.isEnableLoadMore = true

        adapter.setOnItemClickListener(ItemClickListener(adapter,this))
        adapter.setOnItemLongClickListener(ItemLongClickListener(adapter,this))

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        val type1 = requireArguments().getString("type")
        val reloadListView = requireView().findViewById<View>(R.id.reloadListView)
        // Both reload panels contain a button with the id btnReload, so each button is looked up
        // inside its own panel.
        reloadListView.findViewById<Button>(R.id.btnReload).setOnClickListener(ReloadListClickListener(this,type1))

        val view = requireView().findViewById<View>(R.id.reloadView)
        view.findViewById<Button>(R.id.btnReload).setOnClickListener(ReloadViewClickListener(this,type1))
    }

    override fun loadData() {
        val type = requireArguments().getString("type")
        // "type" must be present in the arguments, because the !! throws if it is missing.
        viewModel.getProjectCategory(type!!)
    }

    override fun observeData() {
        // Null entries are dropped before the list reaches the adapter, and a null list is passed
        // on as null.
        viewModel.items.observe(viewLifecycleOwner, Observer { list ->
            adapter.setList(list?.filterNotNull())
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = it
        })

        viewModel.loadState.observe(viewLifecycleOwner, Observer { state ->
            val config = adapter.loadMoreModule
            config.updateLoadState(state)
        })

        viewModel.error.observe(viewLifecycleOwner, Observer {
            val view = requireView().findViewById<View>(R.id.reloadView)
            // reloadView shows while error is true; reloadListView below does the same for empty,
            // where null counts as false.
            view.visibility = if (it) View.VISIBLE else View.GONE
        })

        viewModel.empty.observe(viewLifecycleOwner, Observer {
            val view = requireView().findViewById<View>(R.id.reloadListView)
            view.visibility = if (it == true) View.VISIBLE else View.GONE
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun execute() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
    }
}

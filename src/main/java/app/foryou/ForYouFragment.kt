/*
 * Shows the shuffled movie-and-series feed from ForYouViewModel in a zooming, snapping vertical
 * list. initViews builds the adapter and wires its load-more, click and long-click listeners, each
 * handed this fragment so they can reach its view model and seasonNumbers. observeData pushes the
 * view model's item list, load state and reload-button visibility into the views. loadData starts
 * the first fetch, and execute scrolls the list back to position 0.
 */
package app.foryou

import android.widget.Button
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import app.base.BaseVmFragment
import app.callback.Executable
import app.ext.updateLoadState
import com.quarinex.pro.R
import kotlinx.android.synthetic.main.fragment_foryou.*
import www.sanju.zoomrecyclerlayout.ZoomRecyclerLayout

class ForYouFragment : BaseVmFragment<ForYouViewModel>(), Executable {
    override fun getLayoutId(): Int = R.layout.fragment_foryou
    override fun getViewModelClass(): Class<ForYouViewModel> = ForYouViewModel::class.java
    private lateinit var mAdapter: HomeContentAdapter
     /**
      * Season numbers of the last tapped series, rebuilt as strings by ForYouItemClickListener
      * before the season dialog opens.
      */
     val seasonNumbers = mutableListOf<String>()

    override fun observeData() {
        viewModel.mainItems.observe(viewLifecycleOwner) { mAdapter.setList(it) }
        viewModel.loadState.observe(viewLifecycleOwner) { updateLoadState(mAdapter.loadMoreModule, it) }
        viewModel.reloadVisible.observe(viewLifecycleOwner) { reloadView.isVisible = it }
    }

    override fun execute() {
        rv_recycler.smoothScrollToPosition(0)
    }

    override fun initViews() {
        val manager: LinearLayoutManager = ZoomRecyclerLayout(requireContext())
        manager.orientation = LinearLayoutManager.VERTICAL
        // With reverseLayout the list fills from the bottom, so position 0, the first feed item,
        // sits at the bottom end.
        manager.reverseLayout = true
        manager.stackFromEnd = false
        rv_recycler.layoutManager = manager
        LinearSnapHelper().attachToRecyclerView(rv_recycler)
        rv_recycler.isNestedScrollingEnabled = false
        mAdapter = HomeContentAdapter(R.layout.foryou_item, 0).apply {
            loadMoreModule.apply {
                setOnLoadMoreListener(ForYouRefreshListener(this@ForYouFragment))
                isEnableLoadMore = true
            }
            setOnItemClickListener(ForYouItemClickListener(this, this@ForYouFragment))
            setOnItemLongClickListener(ForYouItemLongClickListener(this, this@ForYouFragment))
            rv_recycler.adapter = this
        }
        reloadView.findViewById<Button>(R.id.btnReload).setOnClickListener(ActionClickListener(this))
    }

    override fun loadData() = viewModel.getProjectCategory()
}

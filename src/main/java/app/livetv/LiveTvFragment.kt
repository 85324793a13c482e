package app.livetv

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.widget.Button
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseVmFragment
import app.callback.Executable
import app.cards.CategoryAdapter
import app.cards.HomeCardBinder
import app.ext.updateLoadState
import app.history.RefreshHelper
import com.quarinex.pro.R
import kotlinx.android.synthetic.main.fragment_project.*

/**
 * The Live TV tab: a channel category strip above the paged channel list (category id 0 = all
 * channels). A tap plays the channel, a long press saves it as a favourite.
 */
class LiveTvFragment : BaseVmFragment<LiveTvViewModel>(), Executable {

    lateinit var mAdapter: HomeCardBinder
    lateinit var mGenreAdapter: CategoryAdapter

    /** The name the channel listeners use for the view model. */
    val vm: LiveTvViewModel get() = viewModel

    override fun getLayoutId(): Int = R.layout.fragment_project

    override fun getViewModelClass(): Class<LiveTvViewModel> = LiveTvViewModel::class.java

    override fun initViews() {
        swipeRefreshLayout.setOnRefreshListener { vm.refreshProjectList() }
        mGenreAdapter = CategoryAdapter(R.layout.item_category_sub, 0).apply {
            setOnItemClick { vm.refreshProjectList(it) }
        }
        rvCategory.adapter = mGenreAdapter
        val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        }
        mAdapter = HomeCardBinder(R.layout.item_full_livetv, 0).apply {
            loadMoreModule.setOnLoadMoreListener(LiveTvLoadAction(this@LiveTvFragment))
            loadMoreModule.isEnableLoadMore = true
            setOnItemClickListener(LiveTvHistoryClickListener(this, this@LiveTvFragment))
            setOnItemLongClickListener(LiveTvFavoriteLongClickListener(this, this@LiveTvFragment))
        }
        recyclerView.adapter = mAdapter
        // The empty panel reloads the chosen category, the error panel the categories.
        reloadListView.findViewById<Button>(R.id.btnReload).setOnClickListener { vm.refreshProjectList() }
        reloadView.findViewById<Button>(R.id.btnReload).setOnClickListener { vm.getProjectCategory() }
    }

    override fun observeData() {
        vm.genres.observe(viewLifecycleOwner) {
            rvCategory.isVisible = it.isNotEmpty()
            mGenreAdapter.setList(it)
        }
        vm.checkedPosition.observe(viewLifecycleOwner) { GenreSelectionHelper.select(it, "it", mGenreAdapter) }
        vm.projects.observe(viewLifecycleOwner) { mAdapter.setList(it) }
        vm.loading.observe(viewLifecycleOwner) {
            RefreshHelper.applyRefreshing(swipeRefreshLayout, "swipeRefreshLayout", it, "it")
        }
        vm.loadState.observe(viewLifecycleOwner) { mAdapter.loadMoreModule.updateLoadState(it) }
        vm.loadFailed.observe(viewLifecycleOwner) { reloadView.isVisible = it }
        vm.empty.observe(viewLifecycleOwner) { reloadListView.isVisible = it }
    }

    override fun loadData() = vm.getProjectCategory()

    override fun execute() {
        recyclerView.smoothScrollToPosition(0)
    }
}

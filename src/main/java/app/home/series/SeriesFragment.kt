/*
 * Shows a paged list of series under a row of genre categories. initViews builds both adapters and
 * attaches separate listener classes, and observeData binds the SeriesViewModel's LiveData to the
 * views. Those listener classes handle taps, long presses, load-more, swipe refresh, genre
 * selection and both reload buttons. Each receives this fragment and reaches its viewModel,
 * adapters and selectedSeasonNumbers. loadData calls getProjectCategory, and execute scrolls the
 * list back to the first item.
 */
package app.home.series

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.widget.Button
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseVmFragment
import app.callback.Executable
import app.cards.CategoryAdapter
import app.cards.HomeItemAdapter
import app.ext.updateLoadState
import app.history.RefreshHelper
import app.livetv.GenreSelectionHelper
import com.quarinex.pro.R
import kotlinx.android.synthetic.main.fragment_project.*
import series.*

class SeriesFragment : BaseVmFragment<SeriesViewModel>(), Executable {

    lateinit var mAdapter: HomeItemAdapter
    lateinit var mGenreAdapter: CategoryAdapter
    // HistoryItemClickListener clears and refills this list on each tap before passing it to the
    // download sheet, so its contents describe the last tapped series.
    val selectedSeasonNumbers: MutableList<String> = ArrayList()
    override fun getLayoutId(): Int = R.layout.fragment_project

    override fun getViewModelClass(): Class<SeriesViewModel> = SeriesViewModel::class.java

    override fun initViews() {
        swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary)
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
        swipeRefreshLayout.setOnRefreshListener(SwipeRefreshListener(this@SeriesFragment))
        mGenreAdapter = CategoryAdapter(
            R.layout.item_category_sub, 0
        ).apply {
            m(IndexSelectListener(this@SeriesFragment))
        }
        rvCategory.adapter = mGenreAdapter
        val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // In television UI mode the series list becomes a three-column grid, and in any other mode
        // the layout manager is not changed here.
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION){
            recyclerView.layoutManager = GridLayoutManager(requireActivity(), 3)
        }
        // Each listener receives this same HomeItemAdapter and reads its data by the clicked
        // position, so positions must index the list set from seriesList.
        mAdapter = HomeItemAdapter(
            R.layout.item_series, 0
        ).apply {
            loadMoreModule.setOnLoadMoreListener(SeriesLoadMoreListener(this@SeriesFragment))
            loadMoreModule.isEnableLoadMore = true
            setOnItemClickListener(HistoryItemClickListener(this, this@SeriesFragment))
            setOnItemLongClickListener(FavoriteItemLongClickListener(this, this@SeriesFragment))
        }
        recyclerView.adapter = mAdapter
        // reloadListView is shown when isEmpty is true and reloadView when hasError is true, and
        // each button gets its own listener.
        reloadListView.findViewById<Button>(R.id.btnReload).setOnClickListener(RetryClickListener(this@SeriesFragment))
        reloadView.findViewById<Button>(R.id.btnReload).setOnClickListener(RefreshClickListener(this@SeriesFragment))
    }

    override fun observeData() {
        viewModel.genres.observe(viewLifecycleOwner) {
            // The genre row is hidden when the view model emits an empty genre list.
            rvCategory.isVisible = it.isNotEmpty()
            mGenreAdapter.setList(it)
        }
        viewModel.selectedPosition.observe(viewLifecycleOwner) {
            GenreSelectionHelper.select(it, "it", mGenreAdapter)
        }
        viewModel.seriesList.observe(viewLifecycleOwner) {
            // Each seriesList emission replaces the adapter's whole list through setList.
            mAdapter.setList(it)
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            RefreshHelper.applyRefreshing(
                swipeRefreshLayout,
                "swipeRefreshLayout",
                it,
                "it"
            )
        }
        viewModel.loadState.observe(viewLifecycleOwner) {
            // Every loadState change is forwarded to mAdapter.loadMoreModule, so this must run after
            // initViews has created mAdapter.
            mAdapter.loadMoreModule.updateLoadState(it)
        }
        viewModel.hasError.observe(viewLifecycleOwner) {
            reloadView.isVisible = it
        }
        viewModel.isEmpty.observe(viewLifecycleOwner) {
            reloadListView.isVisible = it
        }
    }

    override fun loadData() {
        viewModel.getProjectCategory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Position of the first item, the target used by execute.
         */
        private const val INITIAL_POSITION = 0
    }

    // Called through Executable and smoothly scrolls the series list to the top.
    override fun execute() {
        recyclerView.smoothScrollToPosition(INITIAL_POSITION)
    }
}

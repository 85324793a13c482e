/*
 * Builds the movie screen from MovieViewModel. initViews wires the swipe refresh, category strip,
 * movie grid and two reload buttons to view-model calls, loadData starts the first category load,
 * and observeData mirrors each LiveData onto a view. Taps, swipes and reload buttons call
 * loadProjectCategories or refreshProjectList, and the results come back through the observers.
 * execute scrolls the movie list back to its top.
 */
package app.movie.viewmodel

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseVmFragment
import app.callback.Executable
import app.cards.CategoryAdapter
import app.cards.MovieCardBinder
import app.ext.updateLoadState
import app.history.RefreshHelper
import app.livetv.GenreSelectionHelper
import com.quarinex.pro.R

/**
 * Movie screen: a category strip above a paged movie list, with loading,
 * empty and reload states.
 */
class ProjectFragment : BaseVmFragment<MovieViewModel>(), Executable {

    private lateinit var categoryAdapter: CategoryAdapter
    private lateinit var seriesAdapter: MovieCardBinder

    override fun getLayoutId(): Int = R.layout.fragment_project

    override fun initViews() {
        // Pull-to-refresh
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).apply {
            setColorSchemeResources(R.color.textColorPrimary)
            setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
            // No argument is passed, so the currently checked category is reloaded.
            setOnRefreshListener { viewModel.refreshProjectList() }
        }
        // Category list
        categoryAdapter = CategoryAdapter(R.layout.item_category_sub, 0)
            .apply {
                // position indexes the genres list held by the view model, whose observer fills
                // this adapter.
                setOnItemClick { position ->
                    viewModel.refreshProjectList(position)
                }
            }
            .apply { requireView().findViewById<RecyclerView>(R.id.rvCategory).adapter = this }

        // Three columns on TV devices
        val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // On a TV the movie list becomes a three-column grid; in other modes its layout manager is
        // left as it is.
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                GridLayoutManager(requireActivity(), 3)
        }
        
        // Movie list
        seriesAdapter = MovieCardBinder(R.layout.item_series, 0).apply {
            // Load-more requests go to a BannerAdapter built with this fragment.
            loadMoreModule.apply {
                setOnLoadMoreListener(BannerAdapter(this@ProjectFragment))
                isEnableLoadMore = true
            }
            // The click and long-click handlers each receive this adapter and the fragment.
            setOnItemClickListener(SearchHistoryAdapter(this, this@ProjectFragment))
            setOnItemLongClickListener(SeriesItemListener(this, this@ProjectFragment))
            requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = this
        }
        
        // Retry buttons
        requireView().findViewById<View>(R.id.reloadListView).findViewById<Button>(R.id.btnReload)
            .setOnClickListener { viewModel.refreshProjectList() }
        // The full reload view appears when loading the categories failed, so its button repeats
        // that whole load rather than only the movie list.
        requireView().findViewById<View>(R.id.reloadView).findViewById<Button>(R.id.btnReload)
            .setOnClickListener { viewModel.loadProjectCategories() }
    }

    override fun loadData() { viewModel.loadProjectCategories() }

    override fun observeData() {
        // Observe category list
        viewModel.genres.observe(viewLifecycleOwner) {
            // An empty genre list hides the category strip instead of showing a blank row.
            requireView().findViewById<RecyclerView>(R.id.rvCategory).isVisible = it.isNotEmpty()
            categoryAdapter.setList(it)
        }
        
        // Observe selected category
        viewModel.checkedPosition.observe(viewLifecycleOwner) {
            GenreSelectionHelper.select(it, "it", categoryAdapter)
        }
        
        // Observe movie list
        viewModel.movies.observe(viewLifecycleOwner) { seriesAdapter.setList(it) }
        
        // Observe loading state
        viewModel.loading.observe(viewLifecycleOwner) {
            RefreshHelper.applyRefreshing(
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout),
                "swipeRefreshLayout",
                it,
                "it"
            )
        }
        
        // Observe load state (loading more items)
        viewModel.loadState.observe(viewLifecycleOwner) { seriesAdapter.loadMoreModule.updateLoadState(it) }
        
        // Observe reload visibility
        viewModel.reloadVisible.observe(viewLifecycleOwner) { requireView().findViewById<View>(R.id.reloadView).isVisible = it }
        
        // Observe empty state
        viewModel.emptyVisible.observe(viewLifecycleOwner) { requireView().findViewById<View>(R.id.reloadListView).isVisible = it }
    }

    override fun getViewModelClass() = MovieViewModel::class.java

    override fun execute() {
        // Scrolls the movie list back to its first item.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(INITIAL_POSITION)
    }

    companion object {
        const val INITIAL_POSITION = 0
    }


}

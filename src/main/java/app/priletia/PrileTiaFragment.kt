/*
 * Shows a video list with a category row above it, binding the ViewModel's LiveData to views and
 * sending user actions back to the ViewModel. initViews builds both adapters and every listener.
 * observeData then pushes genres, the checked category, list data, refresh and load-more state and
 * the two reload panels into those views. The observers use the lateinit adapters, so initViews
 * must have run before any value is delivered. loadData starts with the category request.
 */
package app.priletia

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseVmFragment
import app.callback.Executable
import app.cards.CategoryAdapter
import core.AppContextHolder
import app.ext.updateLoadState
import app.foryou.HomeContentAdapter
import app.history.RefreshHelper
import app.livetv.GenreSelectionHelper
import image.ImageLoader
import com.google.android.material.appbar.AppBarLayout
import com.quarinex.`fun`.ui.main.MainActivity
import com.quarinex.pro.R

/**
 * Implements Executable so a host can call execute to jump the list back to the top.
 */
class PrileTiaFragment : BaseVmFragment<PrileTiaViewModel>(), Executable {

    /**
     * Assigned in initViews; holds the items that the click listeners read by position and cast to
     * VidList.
     */
    private lateinit var vidAdapter: HomeContentAdapter
    private lateinit var genreAdapter: CategoryAdapter

    override fun observeData() {
        viewModel.genres.observe(viewLifecycleOwner, Observer {
            val rv: RecyclerView = requireView().findViewById(R.id.rvCategory)
            // An empty genre list hides the category row, but setList still runs, so old entries
            // are cleared from the adapter.
            if (it.isEmpty()) {
                rv.visibility = View.GONE
            } else {
                rv.visibility = View.VISIBLE
            }
            genreAdapter.setList(it)
        })
        viewModel.checkedPosition.observe(viewLifecycleOwner, Observer {
            GenreSelectionHelper.applyCheckedPosition(it, "it", genreAdapter)
        })
        viewModel.projectList.observe(viewLifecycleOwner, Observer {
            vidAdapter.setList(it)
        })
        viewModel.loading.observe(viewLifecycleOwner, Observer {
            RefreshHelper.applyRefreshing(requireView().findViewById(R.id.swipeRefreshLayout), "swipeRefreshLayout", it, "it")
        })
        viewModel.loadState.observe(viewLifecycleOwner, Observer {
            // The updateLoadState extension applies each state from the ViewModel to this
            // adapter's load-more footer.
            vidAdapter.loadMoreModule.updateLoadState(it)
        })
        viewModel.loadFinished.observe(viewLifecycleOwner, Observer {
            val localView: View = requireView().findViewById(R.id.reloadView)
            if (it) localView.visibility = View.VISIBLE
            else localView.visibility = View.GONE
        })
        viewModel.listEmpty.observe(viewLifecycleOwner, Observer {
            val localView: View = requireView().findViewById(R.id.reloadListView)
            if (it) localView.visibility = View.VISIBLE
            else localView.visibility = View.GONE
        })
    }

    override fun getViewModelClass() = PrileTiaViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_priletia

    override fun initViews() {
        val refreshLayout: SwipeRefreshLayout = requireView().findViewById(R.id.swipeRefreshLayout)
        refreshLayout.setColorSchemeResources(R.color.textColorPrimary)
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
        refreshLayout.setOnRefreshListener(SwipeRefreshListener(this))

        //Category Adapter
        val gnAdapter = CategoryAdapter(R.layout.item_category_sub, 8)
        gnAdapter.setOnItemClickListener(GenreClickListener(this))
        // The same expression that attaches the adapter also assigns the lateinit genreAdapter, so
        // the observers work on the instance that is on screen.
        requireView().findViewById<RecyclerView>(R.id.rvCategory).adapter = gnAdapter.also { genreAdapter = it }

        // Get Android device type
        val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // On a TV the layout manager from the XML is replaced by a 7-column grid, so 20 items fill
        // 3 rows (7, 7, 6), and the app bar is hidden.
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(requireActivity(), 7)
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.GONE
        }

        // Further pages arrive through PrileTiaRefreshListener; enabling load-more shows the footer
        // at the end of the list.
        val contentAdapter = HomeContentAdapter(R.layout.item_priletia, 1)
        contentAdapter.loadMoreModule.also {
            // onLoadMore calls loadMoreProjectList on the ViewModel, and the loadState observer
            // then updates the footer.
            it.setOnLoadMoreListener(PrileTiaRefreshListener(this))
            it.isEnableLoadMore = true
        }
        // A tap plays the item or opens its episodes and records history, and a long press saves a
        // favourite. Both listeners read items from this adapter by position.
        contentAdapter.setOnItemClickListener(PrileTiaItemClickListener(contentAdapter, this))
        contentAdapter.setOnItemLongClickListener(PrileTiaItemLongClickListener(contentAdapter, this))
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = contentAdapter.also { vidAdapter = it }

        // Load list data with reload button
        val reloadListView = requireView().findViewById<View>(R.id.reloadListView)
        // Both reload panels contain a button with the same id btnReload, so each button is looked
        // up inside its own panel and not from the root view.
        reloadListView.findViewById<Button>(R.id.btnReload).setOnClickListener(ReloadListClickListener(this))

        // Load data with reload button
        val localView: View = requireView().findViewById(R.id.reloadView)
        localView.findViewById<Button>(R.id.btnReload).setOnClickListener(ReloadClickListener(this))

        // Toggle navigation bar on scroll
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // View.setOnScrollChangeListener needs API 23, so below that the nav bar never
            // toggles. A smaller scrollY than oldScrollY (scrolling up) shows the bar, a larger
            // one hides it.
            requireView().findViewById<RecyclerView>(R.id.recyclerView).setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (activity is MainActivity) { // If the current activity is not the main interface, do nothing
                        if (scrollY != oldScrollY) { // hiding when scrolling
                            (activity as MainActivity).setNavBarVisible(scrollY < oldScrollY)
                        }
                    }
            }
        }

        // Load announce
        requireView().findViewById<TextView>(R.id.tv_info).isSelected = true
        // The announcement is read under the key announce_vidnxt. The view was selected first so
        // that a marquee ellipsize, if the layout sets one, can scroll.
        requireView().findViewById<TextView>(R.id.tv_info).text = ImageLoader.getInstance(AppContextHolder.context)
            .getString("announce_vidnxt")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun loadData() {
        // No list request is made here directly.
        viewModel.getProjectCategory()
    }

    override fun execute() {
        // Jumps to the top without animation.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
    }
}

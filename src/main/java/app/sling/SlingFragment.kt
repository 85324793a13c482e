/*
 * Shows a list of live-TV items under a row of genre chips, connecting views to a SlingViewModel.
 * initViews builds the two adapters, click listeners and layout, while observeData maps each
 * LiveData stream to a view: genres, the checked genre, items, the refresh spinner, the error view
 * and the empty view. Both adapters are lateinit and the observers use them, so initViews must run
 * before any observer fires.
 */
package app.sling

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quarinex.`fun`.ui.main.MainActivity
import com.quarinex.pro.R
import app.base.BaseVmFragment
import app.callback.Executable
import app.cards.CategoryAdapter
import app.history.HomeAdapter
import app.history.RefreshHelper
import app.livetv.GenreSelectionHelper

class SlingFragment : BaseVmFragment<SlingViewModel>(), Executable {

    companion object {
        const val index = 0
    }

    /**
     * Assigned only in initViews; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mAdapter: HomeAdapter
    lateinit var mGenreAdapter: CategoryAdapter

    override fun loadData() {
        // Only the category request starts here; the fragment changes the list and its states only
        // through the observers in observeData.
        viewModel.getProjectCategory()
    }

    override fun initViews() {
        // Looked up on the activity rather than the fragment view, so the host activity's layout
        // must contain ivReverse or this throws.
        requireActivity().findViewById<ImageView>(R.id.ivReverse).setOnClickListener(ReverseClickListener(this))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).apply {
            setColorSchemeResources(R.color.textColorPrimary)
            setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
            setOnRefreshListener(RefreshListener(this@SlingFragment))
        }
        mGenreAdapter = CategoryAdapter(R.layout.item_category_sub, 1).apply { setOnItemClick(GenreItemClickListener(this@SlingFragment)) }
        requireView().findViewById<RecyclerView>(R.id.rvCategory).adapter = mGenreAdapter
        // Use a grid on TV devices
        val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // On TV the list becomes a 3-column grid; on other devices the layout manager set by the
        // layout file stays.
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(requireActivity(), 3)
        }
        mAdapter = HomeAdapter(R.layout.item_full_livetv_sling, 2).apply {
            itemClickListener = SlingItemClickListener(this, this@SlingFragment)
            itemLongClickListener = SlingItemLongClickListener(this, this@SlingFragment)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        requireView().apply {
            // Both reload containers hold a button with the same btnReload id, so each lookup is
            // scoped to its container first. Searching the root view directly would find only one
            // of them.
            findViewById<View>(R.id.reloadListView).findViewById<Button>(R.id.btnReload).setOnClickListener(ReloadListClickListener(this@SlingFragment))
            findViewById<View>(R.id.reloadView).findViewById<Button>(R.id.btnReload).setOnClickListener(ReloadClickListener(this@SlingFragment))
        }
        // View.setOnScrollChangeListener exists only from API 23, so on older devices the
        // navigation bar does not follow scrolling. Scrolling up shows the bar and scrolling down
        // hides it; for example, scrollY 250 after 300 shows it, and equal values change nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if ((activity is MainActivity) && scrollY != oldScrollY) {
                    (activity as MainActivity).setNavBarVisible(scrollY < oldScrollY)
                }
            }
        }
    }

    override fun observeData() {
        // The genre row is hidden entirely when the category list is empty.
        viewModel.getCategories().observe(viewLifecycleOwner, { requireView().findViewById<RecyclerView>(R.id.rvCategory).apply { visibility = if (it.isEmpty()) View.GONE else View.VISIBLE }.also { _ -> mGenreAdapter.setList(it) } })
        viewModel.getCheckedPosition().observe(viewLifecycleOwner, { GenreSelectionHelper.applyCheckedPosition(it, "it", mGenreAdapter) })
        viewModel.getProjects().observe(viewLifecycleOwner, { mAdapter.setList(it) })
        viewModel.getLoading().observe(viewLifecycleOwner, { RefreshHelper.applyRefreshing(requireView().findViewById(R.id.swipeRefreshLayout), "swipeRefreshLayout", it, "it") })
        // The error flag and the empty flag each toggle their own reload container, and each has
        // the reload button wired in initViews.
        viewModel.getError().observe(viewLifecycleOwner, { requireView().findViewById<View>(R.id.reloadView).apply { visibility = if (it) View.VISIBLE else View.GONE } })
        viewModel.getEmpty().observe(viewLifecycleOwner, { requireView().findViewById<View>(R.id.reloadListView).apply { visibility = if (it) View.VISIBLE else View.GONE } })
    }

    override fun getViewModelClass(): Class<SlingViewModel> = SlingViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_project

    /**
     * Called through Executable to jump the item list back to the first position.
     */
    override fun execute() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
    }
}

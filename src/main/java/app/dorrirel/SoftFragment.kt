/*
 * Shows a genre strip above a list of items for the content type named by the "type" argument,
 * with its state kept in a SoftViewModel. initViews builds both adapters, the item listeners,
 * pull-to-refresh and the reload buttons. loadData asks the view model for that type's genres, and
 * observeData mirrors each of the view model's LiveData fields onto the matching view. The item
 * listeners reach the view model through viewModelOf, either as an instance call or through the
 * static companion form. The observers use both lateinit adapters, so initViews must run before
 * any of them fires.
 */
package app.dorrirel

import adapter.HomeCardAdapter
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
import app.base.BaseVmFragment
import app.callback.Executable
import app.cards.CategoryAdapter
import app.history.RefreshHelper
import app.livetv.GenreSelectionHelper
import com.quarinex.`fun`.ui.main.MainActivity
import com.quarinex.pro.R

/**
 * As an Executable, execute scrolls the item list back to its first entry.
 */
class SoftFragment : BaseVmFragment<SoftViewModel>(), Executable {
    private lateinit var mGenreAdapter: CategoryAdapter
    /**
     * Public and lateinit: it is set only in initViews and read by the observers in observeData.
     */
    lateinit var mAdapter: HomeCardAdapter

    /** Gives the item listeners access to this fragment's view model. */
    fun viewModelOf(): SoftViewModel =
        getViewModel()

    override fun getLayoutId(): Int = R.layout.fragment_softv

    override fun initViews() {
        // ivReverse is looked up in the host activity's layout, not in this fragment's view, so
        // the activity must contain it.
        requireActivity().findViewById<ImageView>(R.id.ivReverse).setOnClickListener(
            AdapterRefreshClickListener(this)
        )
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipeRefreshLayout.setColorSchemeResources(R.color.textColorPrimary)
        swipeRefreshLayout.setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
        swipeRefreshLayout.setOnRefreshListener(RefreshListener(this))
        mGenreAdapter = CategoryAdapter(R.layout.item_category_sub, 5).apply {
            setOnItemClick(PositionSelectedAction(this@SoftFragment))
        }
        requireView().findViewById<RecyclerView>(R.id.rvCategory).adapter = mGenreAdapter
        val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

        // The item list switches to a three-column grid only in television UI mode; elsewhere the
        // layout manager from the layout file stays.
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(requireActivity(), 3)
        }
        mAdapter = HomeCardAdapter(R.layout.item_dorrirel, 2).apply {
            itemClickListener = SoftItemClickListener(this, this@SoftFragment)
            itemLongClickListener = SoftItemLongClickListener(this, this@SoftFragment)
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        // It is read here without a null check, while loadData requires it with !!.
        val type = requireArguments().getString("type")
        // Both reload containers hold a button with the id btnReload, so each lookup is scoped to
        // its container to reach the right one.
        requireView().findViewById<View>(R.id.reloadListView).findViewById<Button>(R.id.btnReload).setOnClickListener(
            RetryClickListener(this)
        )
        requireView().findViewById<View>(R.id.reloadView).findViewById<Button>(R.id.btnReload).setOnClickListener(
            GenreClickListener(this,type)
        )
        // View.setOnScrollChangeListener needs API 23, so on older devices scrolling never toggles
        // the nav bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                if (activity is MainActivity) {
                    // Equal offsets are ignored; moving up shows the nav bar and moving down hides
                    // it. For example, oldScrollY 300 and scrollY 250 pass true.
                    if (scrollY != oldScrollY) {
                        (activity as MainActivity).setNavBarVisible(scrollY < oldScrollY)
                    }
                }
            }
        }
    }

    override fun loadData() {
        val type = requireArguments().getString("type")
        // A missing "type" argument makes !! throw.
        viewModelOf().getProjectCategory(type!!)
    }

    override fun observeData() {
        getViewModel().genres.observe(viewLifecycleOwner) { categories ->
            requireView().findViewById<RecyclerView>(R.id.rvCategory).apply {
                // The genre strip is hidden entirely when the type has no genres.
                visibility = if (categories.isEmpty()) View.GONE else View.VISIBLE
            }
            mGenreAdapter.setList(categories)
        }
        getViewModel().selectedGenre.observe(viewLifecycleOwner) {
            GenreSelectionHelper.applySelection(it, "it", mGenreAdapter )
        }
        getViewModel().softList.observe(viewLifecycleOwner) {
            mAdapter.setList(it)
        }
        getViewModel().isRefreshing.observe(viewLifecycleOwner) { isRefreshing ->
            RefreshHelper.applyRefreshing(requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout), "swipeRefreshLayout", isRefreshing, "it")
        }
        getViewModel().showReloadView.observe(viewLifecycleOwner) { show ->
            requireView().findViewById<View>(R.id.reloadView).apply {
                visibility = if (show) View.VISIBLE else View.GONE
            }
        }
        getViewModel().showEmptyList.observe(viewLifecycleOwner) { show ->
            requireView().findViewById<View>(R.id.reloadListView)
                .apply {
                    visibility = if (show) View.VISIBLE else View.GONE
                }
        }
    }

    override  fun getViewModelClass(): Class<SoftViewModel> = SoftViewModel::class.java

    override fun execute() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
    }

    companion object {
        /** The Java listeners' form: `SoftFragment.viewModelOf(fragment)`. */
        @JvmStatic
        fun viewModelOf(fragment: SoftFragment): SoftViewModel = fragment.getViewModel()
    }
}

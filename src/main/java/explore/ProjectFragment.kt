/*
 * Shows explore beans for the "others" category with pull-to-refresh and two reload panels, driven
 * by ExploreViewModel. initViews wires the list, refresh layout and buttons, and loadData requests
 * the category. observeData mirrors the view model's LiveData into the adapter, the refresh
 * spinner, reloadView (after a failed load) and reloadListView (after a failed refresh with no
 * items).
 */
package explore

import adapter.HomeContentAdapter
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseVmFragment
import app.callback.Executable
import com.quarinex.`fun`.ui.main.MainActivity
import com.quarinex.pro.R
import explore2.ExploreItemClick as ExploreItemClickListener

class ProjectFragment : BaseVmFragment<ExploreViewModel>(), Executable {
    /**
     * The exploreList observer uses the adapter, so initViews must set it before a list is
     * delivered.
     */
    lateinit var adapter: HomeContentAdapter

    // Views already looked up in the current view, keyed by id
    private var viewCache: HashMap<Int, View?>? = null

    override fun getViewModelClass(): Class<ExploreViewModel> = ExploreViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_project

    override fun initViews() {
        (findCachedViewById(R.id.recyclerView) as RecyclerView).apply {
            // View.setOnScrollChangeListener exists only from API 23, so older devices get no nav
            // bar updates from this list.
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                    val activity = activity
                    if (activity is MainActivity && scrollY != oldScrollY) {
                        // A smaller scrollY passes true, and equal values are skipped.
                        activity.setNavBarVisible(scrollY < oldScrollY)
                    }
                }
            }
        }

        (findCachedViewById(R.id.swipeRefreshLayout) as SwipeRefreshLayout)
            .apply {
                setColorSchemeResources(R.color.textColorPrimary)
                setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
                setOnRefreshListener(ExploreSwipeRefreshListener(this@ProjectFragment))
            }

        val activity = requireActivity()
        val uiModeManager = activity.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // Televisions get a two-column grid; otherwise the layout manager is left as it is.
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            (findCachedViewById(R.id.recyclerView) as RecyclerView).layoutManager = GridLayoutManager(activity, 2)
        }

        adapter = HomeContentAdapter(R.layout.item_explore_new, 1).apply {
            itemClickListener = ExploreItemClickListener(this, this@ProjectFragment)
        }

        (findCachedViewById(R.id.recyclerView) as RecyclerView).adapter = adapter

        // Both panels hold a button with id btnReload, so each button is found inside its own
        // panel.
        findCachedViewById(R.id.reloadListView)!!
            .findViewById<Button>(R.id.btnReload)
            .setOnClickListener(ExploreOthersRefreshClickListener(this@ProjectFragment))

        findCachedViewById(R.id.reloadView)!!
            .findViewById<Button>(R.id.btnReload)
            .setOnClickListener(ExploreOthersLoadClickListener(this@ProjectFragment))
    }

    override fun loadData() {
        viewModel.loadProjectCategory("others")
    }

    override fun observeData() {
        viewModel.exploreList.observe(viewLifecycleOwner, Observer { exploreBeans ->
            adapter.setList(exploreBeans)
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer { showLoading ->
            (findCachedViewById(R.id.swipeRefreshLayout) as SwipeRefreshLayout).isRefreshing = showLoading
        })

        viewModel.errorVisible.observe(viewLifecycleOwner, Observer { showError ->
            findCachedViewById(R.id.reloadView)!!.visibility = if (showError) View.VISIBLE else View.GONE
        })

        // This value is true only after a failed refresh while the list is empty or has never
        // loaded.
        viewModel.emptyVisible.observe(viewLifecycleOwner, Observer { showEmpty ->
            findCachedViewById(R.id.reloadListView)!!.visibility = if (showEmpty) View.VISIBLE else View.GONE
        })
    }

    /**
     * ExploreTabFragment forwards its execute here while this page is current.
     */
    override fun execute() {
        (findCachedViewById(R.id.recyclerView) as RecyclerView).smoothScrollToPosition(0)
    }

    /**
     * Works the same way as in ExploreTabFragment: a null entry is retried, and nothing is cached
     * while there is no view.
     */
    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var cached = viewCache!![id]
        if (cached == null) {
            val root = getView() ?: return null
            cached = root.findViewById(id)
            viewCache!![id] = cached
        }
        return cached
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Clearing here keeps a recreated view from being handed views of the destroyed one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}

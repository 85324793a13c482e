/*
 * Shows a row of genre categories above a paged, pull-to-refresh list of items, all driven by
 * NorravikViewModel. initViews builds both adapters and attaches listener objects that each hold
 * this fragment and call back into its view model. observeData then pushes every LiveData change
 * into those adapters and into the refresh, reload and empty views. Because the adapters are
 * lateinit, initViews has to run before any observer fires, or reading them throws. loadData
 * starts the flow by asking the view model for categories, and execute scrolls the list back to
 * the top.
 */
package app.listener

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseVmFragment
import app.callback.Executable
import app.cards.CategoryAdapter
import app.cards.HomeCardBinder
import core.AppContextHolder
import app.history.RefreshHelper
import app.livetv.GenreSelectionHelper
import app.ext.updateLoadState
import com.quarinex.`fun`.ui.main.MainActivity
import com.quarinex.pro.R
import image.ImageLoader
import kotlinx.android.synthetic.main.fragment_priletia.view.*

/**
 * VidNext视图界面
 * 采用MVVM架构
 */
class AnimeBoxFragment : BaseVmFragment<NorravikViewModel>(), Executable {

    // Set in initViews; read by the observers below and by the item click and long click
    // listeners.
    lateinit var vidAdapter: HomeCardBinder
    lateinit var genreAdapter: CategoryAdapter

    override fun observeData() {
        // 观察LiveData数据变化
        viewModel.genres.observe(viewLifecycleOwner) {
            // An empty category list hides the category row instead of leaving a blank strip.
            requireView().rvCategory.isVisible = it.isNotEmpty()
            genreAdapter.setList(it)
        }

        viewModel.checkedPosition.observe(viewLifecycleOwner) {
            GenreSelectionHelper.select(it, genreAdapter)
        }

        viewModel.projectList.observe(viewLifecycleOwner) {
            vidAdapter.setList(it)
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            RefreshHelper.applyRefreshing(requireView().swipeRefreshLayout, "swipeRefreshLayout", it, "it")
        }

        viewModel.loadState.observe(viewLifecycleOwner) {
            vidAdapter.loadMoreModule.updateLoadState(it)
        }

        viewModel.loadFailed.observe(viewLifecycleOwner) {
            // reloadView is shown on load failure; the separate reloadListView below is shown for
            // an empty result.
            requireView().reloadView.isVisible = it
        }

        viewModel.empty.observe(viewLifecycleOwner) {
            requireView().reloadListView.isVisible = it
        }
    }

    override fun getViewModelClass(): Class<NorravikViewModel> {
        return NorravikViewModel::class.java
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun execute() {
        requireView().recyclerView.scrollToPosition(DEFAULT_ZERO_VALUE)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_priletia
    }

    override fun initViews() {
        requireView().swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.textColorPrimary)
            setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
            setOnRefreshListener(SwipeRefreshListener(this@AnimeBoxFragment))
        }

        genreAdapter = CategoryAdapter(R.layout.item_category_sub, 2).apply {
            setOnItemClick(PageSelectListener(this@AnimeBoxFragment))
        }
        requireView().rvCategory.adapter = genreAdapter

        // 电视设备上使用7列网格布局
        val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // Only television mode switches to a 7-column grid; other devices keep the layout manager
        // the RecyclerView already has.
        if (uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            requireView().recyclerView.layoutManager = GridLayoutManager(requireActivity(), 7)
        }
        requireView().appBarLayout.visibility = View.GONE

        vidAdapter = HomeCardBinder(R.layout.item_priletia, 1).apply {
            loadMoreModule.setOnLoadMoreListener(LoadMoreListener(this@AnimeBoxFragment))
            // Paging stays enabled so that reaching the end of the list calls LoadMoreListener.
            loadMoreModule.isEnableLoadMore = true
            setOnItemClickListener(VidItemClickListener(this, this@AnimeBoxFragment))
            setOnItemLongClickListener(FavItemLongClickListener(this, this@AnimeBoxFragment))
        }
        requireView().recyclerView.adapter = vidAdapter

        // The empty-result view gets ReloadClickListener and the failure view gets
        // ActionClickListener, each found by the same btnReload id inside its own container.
        requireView().reloadListView.findViewById<Button>(R.id.btnReload)
            .setOnClickListener(ReloadClickListener(this@AnimeBoxFragment))
        requireView().reloadView.findViewById<Button>(R.id.btnReload)
            .setOnClickListener(ActionClickListener(this@AnimeBoxFragment))
        // View.setOnScrollChangeListener needs API 23, so on older devices scrolling never hides
        // or shows the nav bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireView().recyclerView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                val activity = activity
                if (activity is MainActivity) {
                    // Scrolling up (scrollY 80 after 120) shows the nav bar, scrolling down hides
                    // it, and an unchanged offset leaves it alone.
                    if (scrollY != oldScrollY) {
                        activity.setNavBarVisible(scrollY < oldScrollY)
                    }
                }
            }
        }
        requireView().tv_info.isSelected = true
        requireView().tvTitle.text = getString(R.string.animeBox)
        requireView().tv_info.text = ImageLoader.getInstance(AppContextHolder.context).getString("announce_anime")
    }

    override fun loadData() {
        viewModel.getProjectCategory()
    }

    companion object {
        const val DEFAULT_ZERO_VALUE: Int = 0
    }
}

/*
 * Shows the genre list from SwGenreViewModel as a grid, with pull-to-refresh and two separate
 * retry views. initViews sets up the refresh colours and listener, the grid column count, the
 * adapter and both retry buttons. observeData binds the view model's LiveData streams to those
 * views, and loadData starts the first fetch. Because mAdapter is lateinit, initViews must run
 * before the genres or loadState observers fire. execute lets an Executable caller scroll the grid
 * back to the top.
 */
package sworld.genre

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseVmFragment
import app.callback.Executable
import app.collection.HistoryAdapter
import app.ext.updateLoadState
import app.history.RefreshHelper
import com.quarinex.pro.R

class SwGenreFragment : BaseVmFragment<SwGenreViewModel>(), Executable {

    // region: UI 与适配器持有
    /** 列表适配器 */
    lateinit var mAdapter: HistoryAdapter
    // endregion

    // region: 数据观察
    override fun observeData() {
        // 观察分类数据
        mViewModel.genres.observe(viewLifecycleOwner) {
            // Each emission replaces the whole adapter contents with the fetched list rather than
            // appending to it.
            mAdapter.setList(it)
        }
        // 观察加载状态并更新 SwipeRefreshLayout
        mViewModel.loading.observe(viewLifecycleOwner) {
            // The view is looked up again on every emission. This is safe to call here because
            // observers tied to viewLifecycleOwner only receive values while the fragment's view
            // exists.
            val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
            RefreshHelper.applyRefreshing(swipeRefreshLayout, "swipeRefreshLayout", it, "it")
        }
        // 观察列表加载状态并交给适配器的加载模块
        mViewModel.loadState.observe(viewLifecycleOwner) {
            // This uses mAdapter, so the adapter must already be assigned in initViews when a
            // loadState value arrives.
            updateLoadState(mAdapter.loadMoreModule, it)
        }
        // 观察加载失败状态，更新错误提示视图
        mViewModel.reloadVisible.observe(viewLifecycleOwner) {
            // GONE removes the error view from the layout entirely, so it takes no space while
            // hidden.
            requireView().findViewById<View>(R.id.reloadView).visibility = if (it) View.VISIBLE else View.GONE
        }
        // 观察列表重试提示区状态，控制重试提示视图的显示
        mViewModel.reloadListVisible.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.reloadListView).visibility = if (it) View.VISIBLE else View.GONE
        }
    }
    // endregion

    override fun getViewModelClass(): Class<SwGenreViewModel> = SwGenreViewModel::class.java

    // region: 执行与布局
    /**
     * 将列表滚动到顶部
     */
    override fun execute() {
        // The scroll is animated from the current position back to the first item.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).smoothScrollToPosition(0)
    }

    /**
     * The layout must provide swipeRefreshLayout, recyclerView, reloadView and reloadListView, and
     * each of the two reload views must contain a btnReload.
     */
    override fun getLayoutId(): Int = R.layout.fragment_mxpub
    // endregion

    override fun initViews() {
        // 设置下拉刷新颜色
        val swipeRefreshLayout = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipeRefreshLayout.apply {
            setColorSchemeResources(R.color.textColorPrimary)
            setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
            setOnRefreshListener(RefreshListener(this@SwGenreFragment))
        }

// 设置 RecyclerView 的布局管理器为网格布局（电视设备 5 列，其余 2 列）
        val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // Only television UI mode gets 5 columns; phones, tablets and every other mode fall back
        // to 2.
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                GridLayoutManager(requireActivity(), 5)
        } else {
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                GridLayoutManager(requireActivity(), 2)
        }

// 初始化 HistoryAdapter
        mAdapter = HistoryAdapter(R.layout.item_genre, 3, null).apply {
            // The item click listener receives both the adapter and this fragment.
            setOnItemClickListener(BannerAdapter2(this, this@SwGenreFragment))
        }
// 配置 RecyclerView 的适配器
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter

// 初始化按钮点击事件监听器
        requireView().findViewById<View>(R.id.reloadListView).findViewById<Button>(R.id.btnReload)
            .setOnClickListener(
                SearchHistoryAdapter(this)
            )
        // Both retry views hold a button with the same id btnReload. Each lookup is scoped to its
        // parent view so that each button gets its own listener; a search from the root would only
        // find the first match.
        requireView().findViewById<View>(R.id.reloadView).findViewById<Button>(R.id.btnReload)
            .setOnClickListener(
                ReloadClickListener(this)
            )
    }

    override fun loadData() {
        // The initial load uses loadProjectCategory, so a failure here shows the full reloadView
        // rather than the list retry view.
        mViewModel.loadProjectCategory()
    }

    // region: 公共导出
    companion object {
        /**
         * 获取 ViewModel
         * @param f Fragment
         * @return SwGenreViewModel
         */
        fun viewModelOf(f: SwGenreFragment): SwGenreViewModel = f.mViewModel
    }
    // endregion
}

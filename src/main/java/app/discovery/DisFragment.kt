/*
 * Shows a grid of discovery items backed by DisViewModel, with pull-to-refresh, paged load-more,
 * reload buttons and scroll-to-top through Executable. initViews builds the adapter and wires the
 * listener objects, which reach back into the fragment through mViewModel, viewModelOf and
 * adapterOf. observeData feeds the view model's LiveData into the adapter, refresh spinner,
 * load-more state and the two reload views. loadData starts the flow by requesting the project
 * category.
 */
package app.discovery

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseVmFragment
import app.callback.Executable
import app.cards.MovieCardBinder
import app.ext.updateLoadState
import com.quarinex.pro.R

class DisFragment : BaseVmFragment<DisViewModel>(), Executable {

    private lateinit var mAdapter: MovieCardBinder

    // 观察数据的变化,更新UI
    override fun observeData() {
        // observeData runs before initViews assigns mAdapter. That is fine because LiveData calls
        // these lambdas only once viewLifecycleOwner is started, and initViews has run by then.
        with(mViewModel) {
            projectList.observe(viewLifecycleOwner) { discoveries ->
                mAdapter.setList(discoveries)
            }
            loading.observe(viewLifecycleOwner) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = it
            }
            loadState.observe(viewLifecycleOwner) {
                mAdapter.loadMoreModule.updateLoadState(it)
            }
            categoryLoaded.observe(viewLifecycleOwner) { requireView().findViewById<View>(R.id.reloadView).visibility = if (it) View.VISIBLE else View.GONE }
            listEmpty.observe(viewLifecycleOwner) { requireView().findViewById<View>(R.id.reloadListView).visibility = if (it) View.VISIBLE else View.GONE }
        }
    }

    override fun getViewModelClass(): Class<DisViewModel> {
        return DisViewModel::class.java
    }

    /**
     * 生命周期: onDestroyView
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 实现Executable接口: 实现回到顶部点击事件
     */
    override fun execute() {
        // Jumps straight to the first item without a smooth scroll animation.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)

    }

    /**
     * 生命周期: onCreateView
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_project
    }

    /**
     * 生命周期: onViewCreated
     */
    override fun initViews() {
        // ivReverse lives in the activity's layout, not the fragment's, so it is looked up through
        // requireActivity.
        requireActivity().findViewById<ImageView>(R.id.ivReverse).setOnClickListener(ActivityThirdClickListener(this))
        // 1. 下拉刷新
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).apply {
            setColorSchemeResources(R.color.textColorPrimary)
            setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
            setOnRefreshListener(ActivityRefreshListener(this@DisFragment))


        }



        val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

        // Television UI mode gets a five-column grid, any other mode two columns.
        val isATV = uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        if(isATV){
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                GridLayoutManager(requireActivity(), 5)
        }else{
            requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                GridLayoutManager(requireActivity(), 2) // 设置 Grid 布局，每行显示 2 个项目
        }


        // 3. 列表适配器
        mAdapter = MovieCardBinder(R.layout.item_mxpub, 1)

        // Inside apply, this is the adapter, so each listener receives both the adapter and the
        // fragment.
        mAdapter.apply {
            loadMoreModule.setOnLoadMoreListener(LoadMoreListener(this@DisFragment))
            loadMoreModule.isEnableLoadMore = true

            // 5. 项目点击事件,选择季后跳转到剧集列表
            setOnItemClickListener(SeasonPickerListener(this, this@DisFragment))

            // 6. 项目长按事件,收藏


            setOnItemLongClickListener(FavoriteLongClickListener(this, this@DisFragment))

        }

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter


        // 7. 重新加载点击事件
        requireView().findViewById<View>(R.id.reloadListView).findViewById<Button>(R.id.btnReload).setOnClickListener(
            ActivityFirstClickListener(this)
        )


        // Both reload layouts contain a btnReload, so each button is found inside its own
        // container to bind the matching listener.
        requireView().findViewById<View>(R.id.reloadView).findViewById<Button>(R.id.btnReload).setOnClickListener(
            ActivitySecondClickListener(this)
        )

    }



    /**
     * load data, and observe in observeData() function
     */
    override fun loadData() {
        // The base class calls this once per fragment instance, from the first onStart.
        mViewModel.getProjectCategory()
    }

    companion object {
        /** The listeners' (Java) access to the fragment's view model and grid adapter. */
        @JvmStatic
        fun viewModelOf(fragment: DisFragment) = fragment.mViewModel

        @JvmStatic
        fun adapterOf(fragment: DisFragment) = fragment.mAdapter
    }
}

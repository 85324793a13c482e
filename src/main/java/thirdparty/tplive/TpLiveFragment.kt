/*
 * Shows the TpLive list for the fragment's "type" argument and mirrors TPViewModel state onto the
 * screen. initViews sets up scrolling, pull-to-refresh, reload buttons, a grid on television
 * devices and the lateinit adapter, which the list observer needs before it fires. loadData asks
 * the view model for the list, and the observers map the list, loading, failure and empty flags
 * onto the adapter, the refresh spinner and two reload views. Views are found through a per-id
 * cache that is emptied when the view is destroyed.
 */
package thirdparty.tplive

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.annotation.IdRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseVmFragment
import app.callback.Executable
import adapter.LiveAdapter
import com.quarinex.`fun`.ui.main.MainActivity
import com.quarinex.pro.R

class TpLiveFragment : BaseVmFragment<TPViewModel>(), Executable {

    lateinit var adapter: LiveAdapter

    override fun getViewModelClass(): Class<TPViewModel> = TPViewModel::class.java

    private var viewCache: MutableMap<Int, View?>? = null
    /**
     * Caches findViewById results per id; getOrPut treats a stored null as absent, so a lookup
     * made before the view exists returns null and is retried on the next call rather than cached.
     */
    fun getCachedView(@IdRes id: Int): View? {
        val cache = viewCache ?: mutableMapOf<Int, View?>().also { viewCache = it }
        return cache.getOrPut(id) {
            view?.findViewById(id)
        }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops later calls from returning views of the destroyed hierarchy once a
        // new view is built.
        clearViewCache()
    }

    /**
     * Smoothly scrolls the list back to its first item.
     */
    override fun execute() {
        (getCachedView(R.id.recyclerView) as RecyclerView).smoothScrollToPosition(0)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_project
    }
    override fun initViews() {
          // View.setOnScrollChangeListener needs API 23, so older devices get no nav-bar toggling.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
               (getCachedView(R.id.recyclerView) as RecyclerView)
                    .setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                        val act = activity
                        if (act is MainActivity && scrollY != oldScrollY) {
                            // Scrolling up (scrollY below oldScrollY) shows the main activity's
                            // nav bar, and scrolling down hides it.
                            act.setNavBarVisible(scrollY < oldScrollY)
                        }
                    }
            }

            // ivReverse is looked up in the activity's layout, not in this fragment's view.
            requireActivity().findViewById<ImageView>(R.id.ivReverse).setOnClickListener(ReverseClickListener(this))

            // 获取 Arguments 中的 type
            val type = requireArguments().getString("type")

            // 初始化下拉刷新
            (getCachedView(R.id.swipeRefreshLayout) as SwipeRefreshLayout).apply {
              setColorSchemeResources(R.color.textColorPrimary)
              setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
              setOnRefreshListener(SwipeRefreshListener(this@TpLiveFragment, type))
          }

            val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
              // On television devices the list becomes a three-column grid.
              if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                  (getCachedView(R.id.recyclerView) as RecyclerView).layoutManager = GridLayoutManager(requireActivity(), 3)
           }

          adapter = LiveAdapter(R.layout.item_grid_live, 1).apply {
             itemClickListener = LiveItemClickListener(this,this@TpLiveFragment)
             itemLongClickListener = LiveItemLongClickListener(this,this@TpLiveFragment)
          }
        (getCachedView(R.id.recyclerView) as RecyclerView).adapter = adapter


        // 错误页面重试按钮点击事件
        val type1 = requireArguments().getString("type")
        // Both reload buttons get the type, which may be null here, unlike in loadData.
        getCachedView(R.id.reloadListView)!!.findViewById<Button>(R.id.btnReload).setOnClickListener(ReloadListClickListener(this,type1))

        // 加载失败页面重试按钮点击事件
        getCachedView(R.id.reloadView)!!.findViewById<Button>(R.id.btnReload).setOnClickListener(ReloadClickListener(this,type1))
    }

    override fun loadData() {
        // Throws if the "type" argument is missing.
        getViewModel().getProjectCategory(
            requireArguments().getString("type")!!)
    }


    override fun observeData() {
        // 监听项目分类列表
        getViewModel().liveList.observe(viewLifecycleOwner) {
            adapter.setList(it)
        }

        // 监听加载状态
        getViewModel().isLoading.observe(viewLifecycleOwner) {
            (getCachedView(R.id.swipeRefreshLayout) as SwipeRefreshLayout).isRefreshing = it

        }

        // 监听加载失败提示
        getViewModel().reloadVisible.observe(viewLifecycleOwner) {
            getCachedView(R.id.reloadView)!!.isVisible = it
        }

        // 监听页面空数据提示
        getViewModel().emptyVisible.observe(viewLifecycleOwner) {
            // The empty flag drives reloadListView, while the failure flag above drives
            // reloadView.
            getCachedView(R.id.reloadListView)!!.isVisible = it
        }
    }
}

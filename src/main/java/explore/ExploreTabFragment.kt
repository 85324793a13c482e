/*
 * Hosts four child pages in a ViewPager tied to a TabLayout, enlarges the selected tab and reports
 * app bar scroll direction to MainActivity. onViewCreated builds the page and title lists, the
 * adapter and both listeners. execute later indexes that same page list by the pager's current
 * item, so it depends on onViewCreated having run. Views come from findCachedViewById, whose map
 * is emptied when the view is destroyed.
 */
package explore

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.base.BaseFragment
import app.callback.Executable
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.quarinex.`fun`.ui.main.MainActivity
import com.quarinex.pro.R
import app.ui.explore.LiveListFragment
import explore2.MoviesListFragment
import app.explore.LiveFragment
import app.adapter.TabPagerAdapter

class ExploreTabFragment : BaseFragment(), Executable {

    private var currentTabView: View? = null
    private var currentTab: TabLayout.Tab? = null
    private var lastVerticalOffset: Int = 0

    private lateinit var fragments: List<Fragment>

    // Views already looked up in the current view, keyed by id
    private var viewCache: HashMap<Int, View?>? = null

    override fun getLayoutId(): Int = R.layout.fragment_main_explore

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops views of the destroyed hierarchy so a recreated view is looked up afresh.
        viewCache?.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity()
        val uiModeManager = activity.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // On a television the toolbar is hidden and the tabs are centred instead.
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            (findCachedViewById(R.id.toolbar) as Toolbar).isVisible = false
            (findCachedViewById(R.id.tabLayout) as TabLayout)
                .apply { tabGravity = TabLayout.GRAVITY_CENTER }
        }

        // Page order must match tabTitles and is the index execute reads through currentItem.
        fragments = listOf(*
            arrayOf<Fragment>(
                MoviesListFragment(),
                LiveFragment(),
                LiveListFragment(),
                ProjectFragment()
            )
        )
        // There is one title per page, in the same order, and the adapter pairs them by position.
        // The offscreenPageLimit is then set to the page count of 4, so every page stays created
        // while off screen.
        val tabTitles = listOf(*
            arrayOf<CharSequence>(getString(R.string.movies), getString(R.string.tvSeries),
                getString(R.string.live), getString(R.string.other))
        )

        (findCachedViewById(R.id.viewPager) as ViewPager)
            .adapter = TabPagerAdapter(childFragmentManager, fragments, tabTitles)
        (findCachedViewById(R.id.viewPager) as ViewPager)
            .offscreenPageLimit = fragments.size
        (findCachedViewById(R.id.tabLayout) as TabLayout)
            .setupWithViewPager(findCachedViewById(R.id.viewPager) as ViewPager)

        val onTabSelectedListener =
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Skips a repeat of the current tab, such as the manual call below followed by
                    // the same tab again.
                    if (tab != currentTab) {
                        currentTab = tab
                        if (currentTabView != null) {
                            currentTabView!!.animate().scaleX(1.0f).scaleY(1.0f)
                                .start()
                        }
                        val tabViewGroup = tab.view
                        // Without clipping turned off, the scaled child would be cut at the tab's
                        // bounds.
                        tabViewGroup.clipChildren = false
                        tabViewGroup.clipToPadding = false
                        val tabView = tabViewGroup.getChildAt(1)
                        tabView.animate().scaleX(1.1f).scaleY(1.1f).start()
                        currentTabView = tabView
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            }

        (findCachedViewById(R.id.tabLayout) as TabLayout)
            .addOnTabSelectedListener(onTabSelectedListener)
        // Adding the listener does not report the tab already selected. The first tab is therefore
        // passed in by hand so it starts enlarged.
        onTabSelectedListener.onTabSelected((findCachedViewById(R.id.tabLayout) as TabLayout)
            .getTabAt(0)!!)

        (findCachedViewById(R.id.appBarLayout) as AppBarLayout)
            .addOnOffsetChangedListener(
                object : AppBarLayout.OnOffsetChangedListener {
                    // AppBarLayout reports 0 when it is fully expanded and negative values as it
                    // collapses. A rise in offset therefore means it is expanding: a move from -40
                    // to -20 passes true, and a move from -20 to -40 passes false.
                    override fun onOffsetChanged(
                        appBarLayout: AppBarLayout,
                        verticalOffset: Int
                    ) {
                        val activity = this@ExploreTabFragment.activity
                        if (activity is MainActivity) {
                            if (lastVerticalOffset != verticalOffset) {
                                activity.setNavBarVisible(verticalOffset > lastVerticalOffset)
                                lastVerticalOffset = verticalOffset
                            }
                        }
                    }
                })
    }

    override fun execute() {
        // execute can arrive before onViewCreated has built the page list.
        if (!::fragments.isInitialized) return

        val currentFragment = fragments[(findCachedViewById(R.id.viewPager) as ViewPager).currentItem]
        if (currentFragment is Executable) {
            if (currentFragment.isAdded) {
                (currentFragment as Executable).execute()
            }
        }
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    /**
     * Each id is found once per view and kept. A stored null counts as absent, so a miss is
     * retried on the next call. While there is no view the method returns null and caches nothing.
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
}

/*
 * Hosts five collection pages in a ViewPager with matching tabs, and forwards execute calls to the
 * page now shown. onViewCreated builds the page list, titles and adapter, adds a listener that
 * scales up the selected tab's child view, and watches the app bar offset to show or hide
 * MainActivity's navigation bar. execute depends on fragments having been set in onViewCreated and
 * returns early otherwise. selectedTab, selectedTabView and lastAppBarOffset carry state from one
 * listener callback to the next.
 */
package app.collection

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.adapter.TabPagerAdapter
import app.base.BaseFragment
import app.callback.Executable
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.quarinex.`fun`.ui.main.MainActivity
import com.quarinex.pro.R

class MyCollectionFragment: BaseFragment(), Executable {
    /**
     * Set in onViewCreated; its order must match the titles list, since the adapter pairs them by
     * index.
     */
    private lateinit var fragments: List<Fragment>
    /**
     * Last vertical offset seen from the app bar, compared with each new offset to tell the scroll
     * direction.
     */
    private var lastAppBarOffset = 0
    /**
     * Child view at index 1 of the selected tab, kept so it can be scaled back to 1 when another
     * tab is picked.
     */
    private var selectedTabView: View? = null
    private var selectedTab: TabLayout.Tab? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity: Activity = requireActivity()
        val uiModeManager =
            activity.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // On TV the tabs are centered and the toolbar is hidden
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            requireView().findViewById<TabLayout>(R.id.tabLayout).tabGravity = TabLayout.GRAVITY_CENTER
            requireView().findViewById<Toolbar>(R.id.toolbar).visibility = View.GONE
        }
        requireView().findViewById<TextView>(R.id.title).text = getString(R.string.mycollection)
        requireView().findViewById<TextView>(R.id.title).letterSpacing = 0.2f
        fragments = listOf(
            collection.CollectionFragment(),
            app.ui.history2.HistoryFragment(),
            app.collection2.CollectionFragment(),
            app.ui.history.CollectionFragment(),
            app.history.ui.CollectionFragment() ,
        )
        val titles = listOf(
            getString(R.string.live),
            getString(R.string.movies),
            getString(R.string.tvSeries),
            getString(R.string.anime),
            getString(R.string.other))
        val adapter = TabPagerAdapter(
            childFragmentManager, fragments, titles)
        requireView().findViewById<ViewPager>(R.id.viewPager).adapter = adapter
        // With five pages this limit keeps every page alive instead of recreating it on tab
        // switches.
        requireView().findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = fragments.size
        requireView().findViewById<TabLayout>(R.id.tabLayout)
            .setupWithViewPager(requireView().findViewById(R.id.viewPager))

        // Enlarges the label of the selected tab and shrinks the previous one back
        val listener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The identity check skips the work when the tab already recorded as selected is
                // passed again.
                if (tab !== selectedTab) {
                    selectedTab = tab
                    selectedTabView?.animate()?.scaleX(1F)?.scaleY(1F)?.start()
                    val tabView: LinearLayout = tab.view
                    // Turned off so the 1.1 scale of the child is not cut off at the tab's bounds.
                    tabView.clipChildren = false
                    tabView.clipToPadding = false
                    val childAt = tabView.getChildAt(1)
                    childAt.animate().scaleX(1.1f).scaleY(1.1f).start()
                    selectedTabView = childAt
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        }
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(listener)
        // Calls the listener directly for tab 0 so its child is scaled at start; the !! relies on
        // setupWithViewPager having created a tab for each of the five titles.
        requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.let { (listener).onTabSelected(it) }
        // Shows or hides the main navigation depending on the scroll direction
        requireView().findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Example: the offset going from -40 to -10 means -10 > -40, so the nav bar is
                // shown; going from 0 to -30 hides it. Equal offsets change nothing.
                if (this@MyCollectionFragment.activity is MainActivity && lastAppBarOffset != verticalOffset){
                    (this@MyCollectionFragment.activity as MainActivity).setNavBarVisible(verticalOffset > lastAppBarOffset)
                    lastAppBarOffset = verticalOffset
                }
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_main_explore
    }

    /**
     * Runs execute on the visible page only if it implements Executable and is attached; before
     * onViewCreated it does nothing.
     */
    override fun execute() {
        if (!::fragments.isInitialized) {
            return
        }
        fragments.let {
            // currentItem can index fragments directly because the same list backs the adapter.
            it[requireView().findViewById<ViewPager>(R.id.viewPager).currentItem]
        }.also { fragment ->
            if (fragment is Executable && fragment.isAdded)
                fragment.execute()
        }
    }
}

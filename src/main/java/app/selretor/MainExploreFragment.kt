/*
 * Sets up a two-page tab screen, with latest movies first and web series second, inside a
 * ViewPager tied to a TabLayout. It also enlarges the label of the selected tab and shows or hides
 * the host MainActivity's nav bar as the app bar scrolls. onViewCreated fills fragments, which
 * execute later reads to forward the call to the current page. selectedTab and selectedTabView
 * carry the enlarged tab from one selection to the next, and scrollOffset holds the last app bar
 * offset.
 */
package app.selretor

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.adapter.TabPagerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.quarinex.`fun`.ui.main.MainActivity
import com.quarinex.pro.R

class MainExploreFragment : app.base.BaseFragment(), app.callback.Executable {
    /**
     * Last vertical offset seen from the app bar; each new offset is compared with it to find the
     * scroll direction.
     */
    private var scrollOffset = 0

    /**
     * Stays null until onViewCreated runs, and execute does nothing while it is null.
     */
    private var fragments: List<Fragment>? = null

    private var selectedTab: TabLayout.Tab? = null
    /**
     * The label view that was scaled up, kept so the next selection can shrink it back.
     */
    private var selectedTabView: View? = null

    override fun getLayoutId(): Int = R.layout.fragment_main_explore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val m = this
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.visibility = View.GONE
        // A television centers the tabs
        val isTvDevice: Boolean =
            (m.requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType ==
                Configuration.UI_MODE_TYPE_TELEVISION
        if (isTvDevice) {
            val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
            tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER)
        }

        // The titles below follow the same order: movies at index 0, series at index 1.
        m.fragments = listOf(*
            arrayOf<Fragment>(
                LatestMoviesFragment(),
                WebSeriesFragment()
            )
        )
        val titles: List<CharSequence?> = listOf<CharSequence?>(*
            arrayOf<CharSequence>(
                m.getString(R.string.movies)!!,
                m.getString(R.string.tvSeries)!!
            )
        )
        val viewPager = view.findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = TabPagerAdapter(m.getChildFragmentManager(), m.fragments!!, titles)
        val viewPager2 = view.findViewById<ViewPager>(R.id.viewPager)
        // A limit equal to the page count (2) keeps both pages alive when the user switches tabs.
        viewPager2.setOffscreenPageLimit(m.fragments!!.size)

        val tabLayout = view.findViewById<TabLayout>(R.id.tabLayout)
        tabLayout.setupWithViewPager(view.findViewById<ViewPager>(R.id.viewPager))
        val listener: TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> = object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // The identity check skips repeated work when the same tab object arrives again,
                // such as the manual call below followed by a real selection of tab 0.
                if (tab !== selectedTab) {
                    m.selectedTab = tab
                    // On the first call nothing was enlarged yet, so the null-safe chain does
                    // nothing.
                    m.selectedTabView?.animate()?.scaleX(1f)?.scaleY(1f)?.start()
                    // Clipping is turned off so the label scaled to 1.1 can draw past the tab's
                    // bounds.
                    tab.view.clipChildren = false
                    tab.view.clipToPadding = false
                    val selectedTab = tab.view.getChildAt(1)
                    selectedTab.animate().scaleX(1.1f).scaleY(1.1f).start()
                    m.selectedTabView = selectedTab
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }
        }

        val tabLayout2 = view.findViewById<TabLayout>(R.id.tabLayout)
        tabLayout2.addOnTabSelectedListener(listener)
        // Runs onTabSelected on the first tab so a tab starts enlarged before any user selection;
        // the !! throws if there is no first tab.
        listener.onTabSelected(
            view.findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!
        )
        view.findViewById<AppBarLayout>(R.id.appBarLayout)
            .addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
                override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                    val activity: FragmentActivity? = m.getActivity()
                    if (activity is MainActivity) {
                        // The offset is 0 when the app bar is fully expanded and grows more
                        // negative as it collapses. Going from -50 to -20 passes true (show),
                        // going from -20 to -50 passes false, and an equal offset makes no call.
                        if (m.scrollOffset != verticalOffset) {
                            activity.setNavBarVisible(verticalOffset > m.scrollOffset)
                            m.scrollOffset = verticalOffset
                        }
                    }
                }
            })
    }

    override fun execute() {
        val m = this
        val list = m.fragments
        if (list != null) {
            // The current ViewPager index picks the page; for example, currentItem 1 gives the web
            // series fragment.
            val fragment: Fragment = list.get(
                m.requireView().findViewById<ViewPager>(R.id.viewPager).currentItem
            )
            // The call is forwarded only to a page that is both Executable and currently visible.
            if (fragment is app.callback.Executable && fragment.isVisible) {
                fragment.execute()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

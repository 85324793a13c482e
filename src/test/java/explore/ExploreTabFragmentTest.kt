package explore

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import adapter.HomeContentAdapter
import app.adapter.TabPagerAdapter
import com.quarinex.`fun`.model.bean.ExploreBean
import com.quarinex.`fun`.ui.main.MainActivity
import com.quarinex.`fun`.ui.main.TPFragActivity
import com.quarinex.`fun`.ui.main.thirdparty.explore.ExploreActivity
import com.quarinex.`fun`.ui.main.thirdparty.hot.cyriro.CyriRoListsActivity
import com.quarinex.pro.R
import app.Screens
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Explore tab (MainActivity's "soft" item, and ExploreActivity) over the stand-in content server. */
@RunWith(RobolectricTestRunner::class)
class ExploreTabFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Screens.startServer()
        @AfterClass @JvmStatic fun stop() = Screens.stopServer()
    }

    private fun page(tabs: ExploreTabFragment, index: Int): RecyclerView =
        (tabs.requireView().findViewById<ViewPager>(R.id.viewPager).adapter as TabPagerAdapter).getItem(index)
            .requireView().findViewById(R.id.recyclerView)

    private fun names(list: RecyclerView) = (list.adapter as HomeContentAdapter).items.map { (it as ExploreBean).name }

    @Test
    fun eachPageListsItsCataloguesAndATapOpensTheCatalogueScreen() {
        val tabs = Screens.show(ExploreTabFragment(), MainActivity::class.java)
        val pager: ViewPager = tabs.requireView().findViewById(R.id.viewPager)
        assertEquals(listOf("Movies", "TV Series", "Live", "Other"), (0 until 4).map { pager.adapter!!.getPageTitle(it).toString() })
        Screens.waitFor { (0 until 4).all { names(page(tabs, it)).isNotEmpty() } }
        assertEquals(listOf("MX Player", "Zee", "Hot Movies"), names(page(tabs, 0)))
        assertEquals(listOf("Hot Shows"), names(page(tabs, 1)))
        assertEquals(listOf("Live TV", "Sling"), names(page(tabs, 2)))

        Screens.row(page(tabs, 0), 0).performClick()
        val catalogue: Intent = shadowOf(tabs.requireActivity()).nextStartedActivity
        assertEquals(TPFragActivity::class.java.name, catalogue.component!!.className)
        assertEquals(listOf("MxList", "MX Player", "1"), listOf("param_frag", "param_title", "param_data").map { catalogue.getStringExtra(it) })
        Screens.row(page(tabs, 1), 0).performClick()
        val shows = shadowOf(tabs.requireActivity()).nextStartedActivity
        assertEquals(CyriRoListsActivity::class.java.name, shows.component!!.className)
        assertEquals("Series", shows.getStringExtra("param_type"))
    }

    @Test
    fun exploreActivityHostsTheTabsAndItsBackArrowClosesIt() {
        val activity = Robolectric.buildActivity(ExploreActivity::class.java).setup().get()
        assertEquals("Explore", activity.findViewById<android.widget.TextView>(R.id.tv_title).text.toString())
        val tabs = activity.supportFragmentManager.fragments.filterIsInstance<ExploreTabFragment>().single()
        // the pages fill before the person leaves (no answer is left on its way into the next test)
        Screens.waitFor { (0 until 4).all { names(page(tabs, it)).isNotEmpty() } }
        activity.findViewById<android.view.View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
    }
}

package app.collection

import app.Screens.waitFor
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.dialogs.AppHelper
import com.garvatia.player.PlayerActivity
import com.google.android.material.tabs.TabLayout
import com.quarinex.`fun`.model.bean.discovery.DisListData
import com.quarinex.`fun`.model.bean.mxbean.MxBean
import com.quarinex.`fun`.model.main.MainCommon
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.ui.main.collection.CollectionActivity
import com.quarinex.`fun`.ui.main.thirdparty.dis.seasons.DisEpiActivity
import com.quarinex.`fun`.ui.main.thirdparty.sworld.epi.SwEpiActivity
import com.quarinex.pro.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The favourites screen (CollectionActivity hosting MyCollectionFragment): five tabs of saved items, taps open them, long press deletes. */
@RunWith(RobolectricTestRunner::class)
class MyCollectionTest {
    private lateinit var activity: CollectionActivity

    private fun saved(item: Any, title: String, type: String, typeList: String) =
        runBlocking { RoomFavHelper.savefav(AppHelper.toFavdata(item, title, type, typeList)) }

    private fun open() {
        activity = Robolectric.buildActivity(CollectionActivity::class.java).setup().get()
    }

    /** Shows tab [index] and returns its first row once the tab's list has filled. */
    private fun firstRow(index: Int): View {
        activity.findViewById<ViewPager>(R.id.viewPager).currentItem = index
        val collection = activity.supportFragmentManager.findFragmentById(R.id.flContainer)!!
        lateinit var page: Fragment
        waitFor { collection.childFragmentManager.fragments.size == 5 }
        page = collection.childFragmentManager.fragments.first { it.javaClass == TABS[index] }
        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    private fun started(): Intent = shadowOf(activity).nextStartedActivity

    @Before @After
    fun clear() = runBlocking { RoomFavHelper.queryAllReadFav().forEach { RoomFavHelper.deleteReadFav(it) } }

    @Test
    fun savedChannelIsListedUnderLiveAndATapPlaysIt() {
        saved(MainCommon(title = "News 24", link = "https://cdn.example/news.m3u8", headers = "{\"referer\":\"https://news.example/\"}"), "News 24", "live", "tv")
        open()
        assertEquals("My collection", activity.findViewById<TextView>(R.id.tv_title).text)
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Live", "Movies", "TV Series", "Anime", "Other"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })

        firstRow(0).performClick()
        val player = started()
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals("https://cdn.example/news.m3u8", player.getStringExtra("mediaUri"))
        assertEquals("live", player.getStringExtra("type"))
        assertEquals(mapOf("referer" to "https://news.example/"), player.getSerializableExtra("headers"))

        activity.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun eachTabOpensItsOwnKindOfFavourite() {
        saved(MxBean(id = "m1", title = "Harbour", type = "movie"), "Harbour", "movie", "mx")
        saved(MainCommon(title = "Desert Tales", link = "https://sw.example/desert"), "Desert Tales", "series", "sworld")
        saved(MainCommon(title = "Spirit Town", link = "https://cdn.example/spirit.mp4", type = "Movie"), "Spirit Town", "anime", "megaBox")
        saved(DisListData(id = "77", title = "Wild Coast", seasonNumbers = listOf("2")), "Wild Coast", "other", "dis")
        open()

        firstRow(1).performClick()
        assertEquals(PlayerActivity::class.java.name, started().component!!.className)

        firstRow(2).performClick()
        val episodes = started()
        assertEquals(SwEpiActivity::class.java.name, episodes.component!!.className)
        assertEquals("https://sw.example/desert", episodes.getStringExtra("param_id"))

        firstRow(3).performClick()
        assertEquals("https://cdn.example/spirit.mp4", started().getStringExtra("mediaUri"))

        firstRow(4).performClick()
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).listView.performItemClick(null, 0, 0)
        val seasons = started()
        assertEquals(DisEpiActivity::class.java.name, seasons.component!!.className)
        assertEquals("2", seasons.getStringExtra("param_season_number"))
    }

    @Test
    fun longPressDeletesAFavouriteOnlyWhenConfirmed() {
        saved(MainCommon(title = "Spirit Town", type = "Movie"), "Spirit Town", "anime", "megaBox")
        open()

        firstRow(3).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.close)!!.performClick()
        firstRow(3).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.save)!!.performClick()
        waitFor { runBlocking { RoomFavHelper.queryAllReadFav() }.isEmpty() }
        val page = activity.supportFragmentManager.findFragmentById(R.id.flContainer)!!.childFragmentManager.fragments
            .first { it is app.ui.history.CollectionFragment }
        assertEquals(View.VISIBLE, page.requireView().findViewById<View>(R.id.emptyView).visibility)
    }

    companion object {
        val TABS = listOf(collection.CollectionFragment::class.java, app.ui.history2.HistoryFragment::class.java,
            app.collection2.CollectionFragment::class.java, app.ui.history.CollectionFragment::class.java, app.history.ui.CollectionFragment::class.java)
    }
}

package adapter

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.garvatia.player.PlayerActivity
import com.kyleduo.switchbutton.SwitchButton
import com.quarinex.`fun`.model.main.MainLive
import com.quarinex.`fun`.model.main.MainLiveMode
import com.quarinex.`fun`.model.main.MainLiveModeQuality
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper
import com.quarinex.`fun`.ui.main.MainActivity
import com.quarinex.`fun`.ui.search.SearchActivity
import com.quarinex.`fun`.ui.settings.SettingsActivity
import com.quarinex.pro.R
import app.Screens
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The Home tab (HomeFragment's "home" page in MainActivity) over the stand-in content server. */
@RunWith(RobolectricTestRunner::class)
class DetailsHomeFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Screens.startServer()
        @AfterClass @JvmStatic fun stop() = Screens.stopServer()
    }

    private lateinit var home: DetailsHomeFragment

    @Before
    fun open() {
        home = Screens.show(DetailsHomeFragment(), MainActivity::class.java)
        Screens.waitFor { list(R.id.rvSeries).adapter!!.itemCount > 0 && list(R.id.rvExplore).adapter!!.itemCount > 0 }
    }

    @After
    fun close() = Screens.clearStores()

    private fun list(id: Int): RecyclerView = home.requireView().findViewById(id)
    private fun text(id: Int) = home.requireView().findViewById<TextView>(id).text.toString()
    private fun started() = shadowOf(home.requireActivity()).nextStartedActivity

    @Test
    fun liveModeCardShowsTheFeaturedChannelInsteadOfTheBannerAndPlaysItsServer() {
        assertEquals("Morning Bulletin 24", text(R.id.liveModeTitle))
        assertEquals("News", text(R.id.liveModeSubTitle))
        assertFalse(home.requireView().findViewById<View>(R.id.bannerView).isShown)
        assertEquals(listOf(3, 2, 3), listOf(R.id.rvLive, R.id.rvMovieFeatured, R.id.rvSeries).map { list(it).adapter!!.itemCount })

        home.requireView().findViewById<View>(R.id.liveMode).performClick()
        val servers = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        shadowOf(servers).clickOnItem(0)
        val player = started()
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals("live", player.getStringExtra("type"))
        assertTrue(player.getStringExtra("mediaUri")!!.endsWith("/media/7.m3u8"))

        // A server that sends no headers plays with none.
        home.requireViewModel().liveModeData.value = MainLiveMode(true, null, "Radio One", listOf(MainLiveModeQuality(link = "https://radio.example/one.m3u8", server = "Backup")))
        home.requireView().findViewById<View>(R.id.liveMode).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).clickOnItem(0)
        assertEquals("https://radio.example/one.m3u8", started().getStringExtra("mediaUri"))
    }

    @Test
    fun aLiveTapPlaysAndJoinsTheHistoryRowWhichALongPressEmpties() {
        val live = list(R.id.rvLiveFeatured)
        assertEquals("Morning Bulletin 24", ((live.adapter as LiveAdapter).items[0] as MainLive).title)
        Screens.row(live, 0).performClick()
        assertEquals(PlayerActivity::class.java.name, started().component!!.className)
        val history = list(R.id.rvHistory)
        Screens.waitFor { history.adapter!!.itemCount == 1 }

        Screens.row(history, 0).performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.save).performClick()
        Screens.waitFor { history.adapter!!.itemCount == 0 && runBlocking { RoomHistoryHelper.queryAllReadHistory() }.isEmpty() }
    }

    @Test
    fun bannerEntriesOpenByTheirType() {
        val banner: MutableList<Any?> = home.requireViewModel().homeData.value!!.banner!!.toMutableList()
        val click = BannerClickListener<Any?>(home, banner)
        assertEquals(listOf("Movie", "Movie", "Serie", "Live"), banner.map { (it as com.quarinex.`fun`.model.main.MainCommon).type })
        click.OnBannerClick(banner[0], 0)
        assertEquals(1, ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rvlist).adapter!!.itemCount)
        click.OnBannerClick(banner[2], 2)
        assertEquals(listOf("1", "2"), home.titles)
        click.OnBannerClick(banner[3], 3)
        assertTrue(started().getStringExtra("mediaUri")!!.endsWith("/media/7.m3u8"))
        Screens.waitFor { runBlocking { RoomHistoryHelper.queryAllReadHistory() }.map { it.type }.toSet() == setOf("movie", "series", "live") }
    }

    @Test
    fun anEpisodeOfTheSeasonSheetStreamsItsVideo() {
        Screens.row(list(R.id.rvSeries), 0).performClick()
        Screens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.down_title) != null }
        val sheet = ShadowDialog.getLatestDialog()
        Screens.tap(sheet.findViewById(R.id.rvlist), 0)
        Screens.waitFor { ShadowDialog.getLatestDialog() != sheet }
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.rvlist), 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.stream).performClick()

        val player = Screens.started(home.requireActivity())
        assertTrue(player.getStringExtra("mediaUri")!!.endsWith("/media/40101.m3u8"))
        assertEquals("City of Lanterns • S1E1", player.getStringExtra("title"))
    }

    @Test
    fun seriesAndMovieTapsOpenTheirPickersAndAnExploreTileSearchesItsGenre() {
        Screens.row(list(R.id.rvSeries), 0).performClick()
        Screens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.down_title) != null }
        assertTrue(home.titles == listOf("1", "2"))
        ShadowDialog.getLatestDialog().dismiss()

        Screens.row(list(R.id.rvMovie), 0).performClick()
        Screens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvlist)?.adapter?.itemCount == 1 }
        ShadowDialog.getLatestDialog().dismiss()
        Screens.waitFor { runBlocking { RoomHistoryHelper.queryAllReadHistory() }.map { it.type } == listOf("movie", "series") }

        Screens.row(list(R.id.rvExplore), 0).performClick()
        val search = started()
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertEquals("Drama", search.getStringExtra("search_words"))
    }

    @Test
    fun aSectionSwitchedOffInSettingsIsHidden() {
        Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
            .findViewById<SwitchButton>(R.id.feturedMovie).performClick()
        val again = Screens.show(DetailsHomeFragment(), MainActivity::class.java)
        assertFalse(again.requireView().findViewById<View>(R.id.rvMovieFeatured).isVisible)
        assertTrue(again.requireView().findViewById<View>(R.id.rvMovie).isVisible)
    }
}

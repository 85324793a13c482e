package com.quarinex.`fun`.ui.main.thirdparty

import app.Screens
import app.Screens.await
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garvatia.player.PlayerActivity
import com.quarinex.`fun`.model.api.LocalServerInterceptor
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper
import com.quarinex.`fun`.ui.main.thirdparty.mx.tvshow.GalviVikActivity
import com.quarinex.`fun`.ui.main.thirdparty.sworld.epi.SwEpiActivity
import com.quarinex.`fun`.ui.main.thirdparty.sworld.list.SwListActivity
import com.quarinex.pro.R
import kotlinx.coroutines.runBlocking
import mxlist.MxListFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import sworld.genre.SwGenreFragment
import app.sworld.list.SwListFragment

/** The MX and Sworld catalogue screens, filled from the stand-in content server (stubs/server). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class CatalogueScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Screens.startServer()
        @AfterClass @JvmStatic fun stopServer() = Screens.stopServer()
    }

    /** The titles the list shows, once it shows [count] rows. */
    private fun awaitRows(list: RecyclerView, count: Int) = await({
        (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tv_title)?.text?.toString() }
    }) { it.size == count }

    private fun history() = runBlocking { RoomHistoryHelper.queryAllReadHistory() }

    /** Room's helpers outlive a test: each test starts from an empty history. */
    @org.junit.Before
    fun emptyHistory() = runBlocking { RoomHistoryHelper.deleteAllHistory() }

    /** The fragment as TPFragActivity (or the home pager) hosts it: in activity_frag's flContainer, with the host's bar. */
    private fun host(fragment: Fragment, arguments: Bundle?): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(R.layout.activity_frag)
        fragment.arguments = arguments
        activity.supportFragmentManager.beginTransaction().add(R.id.flContainer, fragment).commitNow()
        return activity
    }

    private fun tap(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    private fun started(activity: AppCompatActivity, screen: Class<*>): Intent =
        shadowOf(activity).nextStartedActivity.also { assertEquals(screen.name, it.component!!.className) }

    @Test
    fun mxListShowsItsCategoryAndATapPlaysAMovieOrOpensAShowsSeasons() {
        // TPFragActivity "MxList" with data "1": the MX category 1 (Drama)
        val host = host(MxListFragment(), Bundle().apply { putInt("type", 1) })
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("The Long Harbour", "City of Lanterns"), awaitRows(list, 2))

        tap(list, 0)
        val player = started(host, PlayerActivity::class.java)
        assertEquals("The Long Harbour", player.getStringExtra("title"))
        assertEquals("movie", player.getStringExtra("type"))
        tap(list, 1)
        val seasons = started(host, GalviVikActivity::class.java)
        assertEquals("4", seasons.getStringExtra("param_season"))
        assertEquals(setOf("City of Lanterns", "The Long Harbour"), await({ history().filter { it.typeList == "mx" }.map { it.title }.toSet() }) { it.size == 2 })

        list.findViewHolderForAdapterPosition(1)!!.itemView.performLongClick()
        await({ ShadowDialog.getLatestDialog() }) { it != null }.findViewById<View>(R.id.save).performClick()
        assertEquals(listOf("City of Lanterns"), await({ runBlocking { RoomFavHelper.queryReadFavByType("series") }.map { it.title } }) { it.isNotEmpty() })
    }

    @Test
    fun aFailedFirstLoadShowsTheReloadViewWhoseButtonLoadsAgain() {
        val address = System.setProperty(LocalServerInterceptor.PROPERTY, "http://127.0.0.1:9")
        val host = host(MxListFragment(), Bundle().apply { putInt("type", 3) })
        val reloadView = host.findViewById<View>(R.id.reloadView)
        try {
            await({ reloadView.visibility }) { it == View.VISIBLE }
        } finally {
            System.setProperty(LocalServerInterceptor.PROPERTY, address)
        }
        reloadView.findViewById<View>(R.id.btnReload).performClick()
        assertEquals(listOf("Monsoon Run", "Rangers of Kutch"), awaitRows(host.findViewById(R.id.recyclerView), 2))
        assertEquals(View.GONE, reloadView.visibility)
    }

    @Test
    fun showSeasonsListTheFirstSeasonsEpisodesAndAChipSwitchesSeason() {
        val activity = Robolectric.buildActivity(GalviVikActivity::class.java, Intent().putExtra("param_season", "4")
            .putExtra("param_season_title", "City of Lanterns")).setup().get()
        val episodes = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("City of Lanterns S1 E1", "City of Lanterns S1 E2", "City of Lanterns S1 E3"), awaitRows(episodes, 3))
        assertEquals("City of Lanterns", activity.findViewById<TextView>(R.id.tvTitle).text.toString())

        activity.findViewById<RecyclerView>(R.id.rvCategory).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals("City of Lanterns S2 E1", awaitRows(episodes, 3)[0])
        tap(episodes, 2)
        val player = started(activity, PlayerActivity::class.java)
        assertEquals("City of Lanterns S2 E3", player.getStringExtra("title"))
        assertEquals("https://llvod.mxplay.com/media/40203.m3u8", player.getStringExtra("mediaUri"))
    }

    @Test
    fun sworldGenreOpensItsShowsAndAShowOpensItsEpisodes() {
        val home = host(SwGenreFragment(), null)
        val genres = home.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Drama", "Action", "Thriller", "Comedy", "Kids"), awaitRows(genres, 5))
        tap(genres, 0)
        val shows = started(home, SwListActivity::class.java)
        assertEquals("drama", shows.getStringExtra("param_id"))

        val list = Robolectric.buildActivity(SwListActivity::class.java, shows).setup().get()
        assertEquals("Drama", list.findViewById<TextView>(R.id.tvTitle).text.toString())
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("City of Lanterns"), awaitRows(rows, 1))
        tap(rows, 0)
        val epi = started(list, SwEpiActivity::class.java)
        assertEquals("4", epi.getStringExtra("param_id"))
        assertEquals("City of Lanterns", await({ history().firstOrNull { it.typeList == "sworld" } }) { it != null }!!.title)

        val episodes = Robolectric.buildActivity(SwEpiActivity::class.java, epi).setup().get()
        val rowsEpi = episodes.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(6, awaitRows(rowsEpi, 6).size)
        tap(rowsEpi, 3)
        val player = started(episodes, PlayerActivity::class.java)
        assertEquals("City of Lanterns S2 E1", player.getStringExtra("title"))
        assertEquals("40201.m3u8", player.getStringExtra("mediaUri")!!.substringAfterLast('/'))
    }

    @Test
    fun sworldChannelListLoadsItsTypeAndATapOpensTheShowsEpisodes() {
        // TPFragActivity "SwList": always the "star-plus" list, every serial of the stand-in
        val host = host(SwListFragment(), Bundle().apply { putString("type", "star-plus") })
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("City of Lanterns", "The Tiffin Club", "Rangers of Kutch"), awaitRows(list, 3))
        tap(list, 2)
        assertEquals("6", started(host, SwEpiActivity::class.java).getStringExtra("param_id"))
    }
}

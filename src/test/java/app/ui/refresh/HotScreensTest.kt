package app.ui.refresh

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.Screens
import com.garvatia.player.PlayerActivity
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.ui.main.thirdparty.hot.cyriro.CyriRoListsActivity
import com.quarinex.`fun`.ui.main.thirdparty.hot.hotsearch.HotSearchActivity
import com.quarinex.`fun`.ui.main.thirdparty.hot.tvshow.ValnoNoActivity
import com.quarinex.pro.R
import episodes.HotListFragment
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The Hot screens: search and its results, a tray's list, a show's seasons, the genre list; from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HotScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Screens.startServer()
        @AfterClass @JvmStatic fun stop() = Screens.stopServer()

        const val LIST = "com.quarinex.fun.ui.main.TPFragActivity"
    }

    @Test
    fun searchResultsOpenAShowOrAChannelAndLongPressSavesTheShow() {
        val activity = Robolectric.buildActivity(HotSearchActivity::class.java, Intent().putExtra("search_words", "lantern")).setup().get()
        val results = Screens.list(activity, 1)
        assertEquals(listOf("City of Lanterns"), Screens.titles(results))
        Screens.row(results, 0).performClick()
        val show = Screens.started(activity, ValnoNoActivity::class.java.name)
        assertEquals(4, show.getIntExtra("param_season", 0))
        Screens.row(results, 0).performLongClick()
        assertEquals(listOf("City of Lanterns"), Screens.saveFavourite { RoomFavHelper.queryReadFavByType("series") }.map { it.title })

        activity.findViewById<EditText>(R.id.acetInput).setText("carnival")
        activity.findViewById<View>(R.id.ivDone).performClick()
        Screens.waitFor { Screens.titles(results) == listOf("Cartoon Carnival") }
        Screens.row(results, 0).performClick()
        val channel = Screens.started(activity, LIST)
        assertEquals("HotList", channel.getStringExtra("param_frag"))
        assertTrue(channel.getStringExtra("param_data")!!.endsWith("/tray?genre=6&size=10000"))
    }

    @Test
    fun trayListShowsOnlyFreeTitlesAndPlaysOne() {
        val activity = Screens.host(HotListFragment(), Bundle().apply { putString("url", "https://api.hotstar.com/tray?genre=Thriller&kind=movie&size=20") })
        val list = Screens.list(activity, 1)
        assertEquals(listOf("Monsoon Run"), Screens.titles(list))
        Screens.row(list, 0).performClick()
        assertTrue(Screens.started(activity, PlayerActivity::class.java.name).getStringExtra("mediaUri")!!.endsWith("/media/2.m3u8"))
    }

    @Test
    fun showSwitchesSeasonsAndPlaysAnEpisode() {
        val activity = Robolectric.buildActivity(ValnoNoActivity::class.java,
            Intent().putExtra("param_season", 4).putExtra("param_season_title", "City of Lanterns")).setup().get()
        val seasons = Screens.list(activity, 2, R.id.rvCategory)
        Screens.list(activity, 3)
        Screens.row(seasons, 1).performClick()
        Screens.waitFor { Screens.titles(activity.findViewById(R.id.recyclerView)).firstOrNull() == "City of Lanterns S2 E1" }
        Screens.row(activity.findViewById(R.id.recyclerView), 0).performClick()
        assertTrue(Screens.started(activity, PlayerActivity::class.java.name).getStringExtra("mediaUri")!!.endsWith("/media/40201.m3u8"))
    }

    @Test
    fun genreListOpensTheGenresTray() {
        val activity = Robolectric.buildActivity(CyriRoListsActivity::class.java, Intent().putExtra("param_type", "Movies")).setup().get()
        val genres = Screens.list(activity, 5)
        assertEquals(listOf("Drama", "Family", "Action", "Thriller", "Comedy"), Screens.titles(genres))
        Screens.row(genres, 3).performClick()
        val tray = Screens.started(activity, LIST)
        assertEquals(listOf("HotList", "Thriller", "https://api.hotstar.com/tray?genre=4&kind=movie&size=20"),
            listOf("param_frag", "param_title", "param_data").map { tray.getStringExtra(it) })
    }
}

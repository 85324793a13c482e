package app.discovery

import android.content.Intent
import android.view.View
import app.Screens
import com.garvatia.player.PlayerActivity
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper
import com.quarinex.`fun`.ui.main.thirdparty.dis.seasons.DisEpiActivity
import com.quarinex.`fun`.ui.main.thirdparty.dorrirel.details.QuadaTorActivity
import com.quarinex.pro.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Discovery+ (the show grid, a season's episodes) and a Soft title's seasons, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DiscoveryScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Screens.startServer()
        @AfterClass @JvmStatic fun stop() = Screens.stopServer()
    }

    @After
    fun clear() = Screens.clearStores()

    @Test
    fun gridOpensThePickedSeasonAndLongPressSavesTheShow() {
        val activity = Screens.host(DisFragment())
        val grid = Screens.list(activity, 3)
        assertEquals(listOf("City of Lanterns", "The Tiffin Club", "Rangers of Kutch"), Screens.titles(grid))

        Screens.row(grid, 0).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        val episodes = Screens.started(activity, DisEpiActivity::class.java.name)
        assertEquals(listOf("2", "4", "City of Lanterns"),
            listOf("param_season_number", "param_show_id", "param_season_title").map { episodes.getStringExtra(it) })
        Screens.waitFor { runBlocking { RoomHistoryHelper.queryAllReadHistory() }.any { it.title == "City of Lanterns" && it.typeList == "dis" } }

        Screens.row(grid, 1).performLongClick()
        val favourites = Screens.saveFavourite { RoomFavHelper.queryReadFavByType("other") }
        assertEquals(listOf("The Tiffin Club"), favourites.map { it.title })
    }

    private fun episodes(season: String, show: String) = Robolectric.buildActivity(DisEpiActivity::class.java,
        Intent().putExtra("param_season_number", season).putExtra("param_show_id", show).putExtra("param_season_title", "S")).setup().get()

    @Test
    fun episodeTapPlaysTheStreamItsPlaybackInfoNames() {
        val activity = episodes("1", "4")
        val list = Screens.list(activity, 3)
        Screens.row(list, 1).performClick()
        val player = Screens.started(activity, PlayerActivity::class.java.name)
        assertTrue(player.getStringExtra("mediaUri")!!.endsWith("/media/40102.m3u8"))
        assertEquals("City of Lanterns S1 E2", player.getStringExtra("title"))
    }

    @Test
    fun aSeasonThatCannotBeLoadedShowsTheReloadView() {
        val activity = episodes("1", "99")
        Screens.waitFor { activity.findViewById<View>(R.id.reloadView).visibility == View.VISIBLE }
    }

    @Test
    fun softSeriesSwitchesSeasonsAndPlaysAnEpisodeWhileAMovieListsItself() {
        val series = Robolectric.buildActivity(QuadaTorActivity::class.java,
            Intent().putExtra("param_season", 4).putExtra("param_season_title", "City of Lanterns")).setup().get()
        val seasons = Screens.list(series, 2, R.id.rvCategory)
        Screens.list(series, 3)
        Screens.row(seasons, 1).performClick()
        Screens.waitFor { Screens.titles(series.findViewById(R.id.recyclerView)).firstOrNull() == "City of Lanterns S2 E1" }
        Screens.row(series.findViewById(R.id.recyclerView), 0).performClick()
        assertTrue(Screens.started(series, PlayerActivity::class.java.name).getStringExtra("mediaUri")!!.endsWith("/media/40201.m3u8"))

        val movie = Robolectric.buildActivity(QuadaTorActivity::class.java,
            Intent().putExtra("param_season", 1).putExtra("param_epi", true)).setup().get()
        assertEquals(listOf("The Long Harbour"), Screens.titles(Screens.list(movie, 1)))
    }
}

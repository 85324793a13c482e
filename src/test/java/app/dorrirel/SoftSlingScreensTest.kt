package app.dorrirel

import android.os.Bundle
import app.Screens
import app.sling.SlingFragment
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.ui.main.thirdparty.dorrirel.details.QuadaTorActivity
import com.quarinex.`fun`.ui.settings.EmbbedActivity
import com.quarinex.pro.R
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The Soft and Sling catalogues (TPFragActivity's "SoftLiv" and "LiveDom"), from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SoftSlingScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Screens.startServer()
        @AfterClass @JvmStatic fun stop() = Screens.stopServer()
    }

    @After
    fun clear() = Screens.clearStores()

    @Test
    fun softGenreChipFiltersTheGridATapOpensTheTitleAndLongPressSavesIt() {
        val activity = Screens.host(SoftFragment(), Bundle().apply { putString("type", "Movies") })
        val genres = Screens.list(activity, 5, R.id.rvCategory)
        val grid = Screens.list(activity, 2)
        assertEquals(listOf("The Long Harbour", "City of Lanterns"), Screens.titles(grid))
        Screens.row(genres, 3).performClick()
        Screens.waitFor { Screens.titles(grid).take(2) == listOf("Monsoon Run", "City of Lanterns") }

        Screens.row(grid, 0).performClick()
        val title = Screens.started(activity, QuadaTorActivity::class.java.name)
        assertEquals(listOf(2, true), listOf(title.getIntExtra("param_season", 0), title.getBooleanExtra("param_epi", false)))
        Screens.row(grid, 1).performLongClick()
        assertEquals(listOf("City of Lanterns"), Screens.saveFavourite { RoomFavHelper.queryReadFavByType("series") }.map { it.title })
    }

    @Test
    fun slingGenreChipFiltersTheChannelsATapOpensItsPageAndLongPressSavesIt() {
        val activity = Screens.host(SlingFragment())
        val genres = Screens.list(activity, 4, R.id.rvCategory)
        val list = Screens.list(activity, 1)
        assertEquals(listOf("Cartoon Carnival"), Screens.titles(list))
        Screens.row(genres, 2).performClick()
        Screens.waitFor { Screens.titles(list) == listOf("Morning Bulletin 24") }

        Screens.row(list, 0).performClick()
        assertEquals("7", Screens.started(activity, EmbbedActivity::class.java.name).getStringExtra("param_id"))
        Screens.row(list, 0).performLongClick()
        assertEquals(listOf("Morning Bulletin 24"), Screens.saveFavourite { RoomFavHelper.queryReadFavByType("live") }.map { it.title })
    }
}

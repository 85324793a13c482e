package app.foryou

import androidx.recyclerview.widget.RecyclerView
import com.quarinex.`fun`.model.main.MainCommon
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.ui.main.MainActivity
import com.quarinex.pro.R
import app.Screens
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The For You feed (HomeFragment's first page on phones) over the stand-in content server. */
@RunWith(RobolectricTestRunner::class)
class ForYouFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Screens.startServer()
        @AfterClass @JvmStatic fun stop() = Screens.stopServer()
    }

    @After
    fun close() = Screens.clearStores()

    @Test
    fun moviesAndSeriesMixIntoTheFeedAMovieTapOffersItsQualitiesAndALongPressSavesIt() {
        val feed = Screens.show(ForYouFragment(), MainActivity::class.java)
        val list: RecyclerView = feed.requireView().findViewById(R.id.rv_recycler)
        val items = { (list.adapter as HomeContentAdapter).items.map { it as MainCommon } }
        Screens.waitFor { items().size == 7 }
        assertEquals(setOf("Movie", "Serie"), items().map { it.type }.toSet())

        val movie = items().indexOfFirst { it.type == "Movie" }
        Screens.row(list, movie).performClick()
        Screens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvlist)?.adapter?.itemCount == 1 }
        ShadowDialog.getLatestDialog().dismiss()

        Screens.row(list, movie).performLongClick()
        Screens.saveInDialog()
        Screens.waitFor { runBlocking { RoomFavHelper.queryReadFavByType("movie") }.map { it.title } == listOf(items()[movie].title) }
    }
}

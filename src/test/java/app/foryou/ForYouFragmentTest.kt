package app.foryou

import androidx.recyclerview.widget.RecyclerView
import com.quarinex.`fun`.model.main.MainCommon
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.ui.main.MainActivity
import com.quarinex.pro.R
import home.ScreenHost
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
        @BeforeClass @JvmStatic fun start() = ScreenHost.startServer()
        @AfterClass @JvmStatic fun stop() = ScreenHost.stopServer()
    }

    @After
    fun close() = ScreenHost.clearStore()

    @Test
    fun moviesAndSeriesMixIntoTheFeedAMovieTapOffersItsQualitiesAndALongPressSavesIt() {
        val feed = ScreenHost.show(ForYouFragment(), MainActivity::class.java)
        val list: RecyclerView = feed.requireView().findViewById(R.id.rv_recycler)
        val items = { (list.adapter as HomeContentAdapter).items.map { it as MainCommon } }
        ScreenHost.waitFor { items().size == 7 }
        assertEquals(setOf("Movie", "Serie"), items().map { it.type }.toSet())

        val movie = items().indexOfFirst { it.type == "Movie" }
        ScreenHost.row(list, movie).performClick()
        ScreenHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvlist)?.adapter?.itemCount == 1 }
        ShadowDialog.getLatestDialog().dismiss()

        ScreenHost.row(list, movie).performLongClick()
        ScreenHost.saveInDialog()
        ScreenHost.waitFor { runBlocking { RoomFavHelper.queryReadFavByType("movie") }.map { it.title } == listOf(items()[movie].title) }
    }
}

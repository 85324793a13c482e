package screens

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listener.AnimeBoxFragment
import app.priletia.PrileTiaFragment
import com.quarinex.`fun`.model.bean.priletia.VidList
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.ui.main.home.norravik.epi.NorravikEpiActivity
import com.quarinex.`fun`.ui.main.thirdparty.priletia.epi.VidEpiActivity
import com.quarinex.pro.R
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import app.Screens
import app.Screens.started
import app.Screens.tap
import app.Screens.waitFor

/** The PrileTia and anime-box tabs of the main screen: genre chips over a paged grid from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TabScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Screens.startServer()
        @AfterClass @JvmStatic fun stopServer() = Screens.stopServer()
    }

    private fun titles(list: RecyclerView) = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { (it as VidList).title }

    @Test
    fun priletiaTabFiltersByGenreOpensSeriesPlaysMoviesAndSavesFavourites() {
        val fragment = Screens.show(PrileTiaFragment())
        val chips = fragment.requireView().findViewById<RecyclerView>(R.id.rvCategory)
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { chips.adapter!!.itemCount == 6 && titles(grid) == listOf("The Long Harbour", "City of Lanterns") }
        tap(grid, 1, 2)
        val series = started(fragment.requireActivity(), VidEpiActivity::class.java.name)
        assertEquals("4", series.getStringExtra("param_season"))
        assertEquals("City of Lanterns", series.getStringExtra("param_season_title"))

        tap(chips, 4, 6)
        waitFor { titles(grid) == listOf("Paper Kites", "The Tiffin Club") }
        tap(grid, 0, 2)
        val movie = started(fragment.requireActivity())
        assertTrue(movie.getStringExtra("mediaUri")!!.endsWith("/media/3.m3u8"))
        assertEquals(mapOf("origin" to "https://priletia.net/"), movie.getSerializableExtra("headers"))

        tap(grid, 0, 2, long = true)
        Screens.saveInDialog()
        waitFor { runBlocking { RoomFavHelper.queryReadFavByType("movie") }.any { it.title == "Paper Kites" && it.typeList == "megaBox" } }
    }

    @Test
    fun animeBoxTabOpensSeriesEpisodesAndPlaysMovies() {
        val fragment = Screens.show(AnimeBoxFragment())
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals("Anime Box", fragment.requireView().findViewById<TextView>(R.id.tvTitle).text.toString())
        waitFor { titles(grid) == listOf("The Long Harbour", "City of Lanterns") }
        tap(grid, 1, 2)
        assertEquals("4", started(fragment.requireActivity(), NorravikEpiActivity::class.java.name).getStringExtra("param_season"))
        tap(grid, 0, 2)
        assertTrue(started(fragment.requireActivity()).getStringExtra("mediaUri")!!.endsWith("/media/1.m3u8"))
        shadowOf(Looper.getMainLooper()).idle()
    }
}

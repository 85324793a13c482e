package app.movie.viewmodel

import androidx.recyclerview.widget.RecyclerView
import app.cards.MovieCardBinder
import app.ui.adapter.LoadState
import com.garvatia.player.PlayerActivity
import com.quarinex.`fun`.model.main.MainMovie
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper
import com.quarinex.pro.R
import app.Screens
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Movies tab (HomeFragment's "movies" page) over the stand-in content server. */
@RunWith(RobolectricTestRunner::class)
class ProjectFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Screens.startServer()
        @AfterClass @JvmStatic fun stop() = Screens.stopServer()
    }

    private lateinit var tab: ProjectFragment
    private lateinit var movies: RecyclerView

    @After
    fun close() = Screens.clearStores()

    @Before
    fun open() {
        tab = Screens.show(ProjectFragment())
        movies = tab.requireView().findViewById(R.id.recyclerView)
        Screens.waitFor { titles().isNotEmpty() }
    }

    private fun titles() = (movies.adapter as MovieCardBinder).items.map { (it as MainMovie).title }

    @Test
    fun aMovieTapOffersItsQualitiesStreamsOneAndRemembersTheMovie() {
        // the first genre (Drama) holds one movie; scrolled to its end the list asks for
        // page 2, which is empty and ends it
        assertEquals(listOf("The Long Harbour"), titles())
        movies.scrollToPosition(1)
        Screens.waitFor { tab.viewModel.loadState.value == LoadState.END }
        assertEquals(2, tab.viewModel.pageNumber)
        Screens.row(movies, 0).performClick()
        Screens.row(ShadowDialog.getLatestDialog().findViewById(R.id.rvlist), 0).performClick()
        Screens.waitFor { ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.stream) != null }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.stream).performClick()

        val started = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        assertEquals("The Long Harbour", started.getStringExtra("title"))
        Screens.waitFor { runBlocking { RoomHistoryHelper.queryAllReadHistory() }.any { it.title == "The Long Harbour" && it.type == "movie" } }
    }

    @Test
    fun aGenreChipFiltersTheMoviesAndALongPressSavesOne() {
        Screens.row(tab.requireView().findViewById(R.id.rvCategory), 3).performClick()
        Screens.waitFor { titles() == listOf("Monsoon Run", "Night Shift") }

        Screens.row(movies, 1).performLongClick()
        Screens.saveInDialog()
        Screens.waitFor { runBlocking { RoomFavHelper.queryReadFavByType("movie") }.any { it.title == "Night Shift" } }
    }
}

package app.selretor

import app.Screens
import app.Screens.waitFor
import android.app.AlertDialog
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.garvatia.player.PlayerActivity
import com.quarinex.`fun`.model.bean.priletia.VidList
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper
import com.quarinex.`fun`.ui.main.thirdparty.selretor.SelretorGenreActivity
import com.quarinex.pro.R
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** The Selretor home tab (MainExploreFragment, as HomeFragment adds it) and its genre screen, read from the stand-in site. */
@RunWith(RobolectricTestRunner::class)
class SelretorCatalogueTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Screens.startServer()
        @AfterClass @JvmStatic fun stopServer() = Screens.stopServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun homeTab(): MainExploreFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = MainExploreFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        return tab
    }

    private inline fun <reified F : Fragment> MainExploreFragment.page(): F {
        waitFor { childFragmentManager.fragments.filterIsInstance<F>().isNotEmpty() }
        return childFragmentManager.fragments.filterIsInstance<F>().single()
    }

    private fun SelretorAdapter.titles(): List<String?> = data.map { (it as VidList).title }

    /** The row at [position], laid out and ready for a tap. */
    private fun Fragment.row(position: Int) = requireView().findViewById<RecyclerView>(R.id.recyclerView).let {
        it.measure(0, 0); it.layout(0, 0, 1080, 1920)
        it.findViewHolderForAdapterPosition(position)!!.itemView
    }

    @Test
    fun moviesAndSeriesFillTheirPagesAndAMovieTapPlaysItWithTheSiteHeaders() {
        val tab = homeTab()
        val movies = tab.page<LatestMoviesFragment>()
        val series = tab.page<WebSeriesFragment>()
        waitFor { movies.mAdapter.data.size == 4 && series.mAdapter.data.size == 3 }
        assertEquals(listOf("Movie"), movies.mAdapter.data.map { (it as VidList).type }.distinct())
        assertEquals("2022 \u2022 City of Lanterns", series.mAdapter.titles()[0])

        movies.row(0).performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        assertEquals((movies.mAdapter.data[0] as VidList).link, started.getStringExtra("mediaUri"))
        assertEquals("https://nokiamasti.com/", (started.getSerializableExtra("headers") as Map<*, *>)["origin"])
        waitFor { runBlocking { RoomHistoryHelper.queryAllReadHistory() }.any { it.typeList == "selretor" && it.type == "movie" } }
    }

    @Test
    fun aSeriesTapListsItsEpisodesAndALongPressKeepsItAsAFavourite() {
        val series = homeTab().page<WebSeriesFragment>()
        waitFor { series.mAdapter.data.size == 3 }
        series.row(0).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val episodes = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // City of Lanterns: two seasons of three episodes
        assertEquals(6, episodes.listView.adapter.count)
        shadowOf(episodes.listView).performItemClick(1)
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        assertEquals(episodes.listView.adapter.getItem(1), started.getStringExtra("title"))

        series.row(1).performLongClick()
        // the favourite helper asks first
        waitFor { ShadowDialog.getLatestDialog() !== episodes }
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.save).performClick()
        waitFor { runBlocking { RoomFavHelper.queryAllReadFav() }.any { it.typeList == "selretor" && it.type == "series" } }
    }

    @Test
    fun aPickedGenreOpensItsOwnListing() {
        val movies = homeTab().page<LatestMoviesFragment>()
        movies.requireView().findViewById<TextView>(R.id.genre).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog() != null }
        val genres = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        val thriller = (0 until genres.listView.adapter.count).first { genres.listView.adapter.getItem(it) == "Thriller" }
        shadowOf(genres.listView).performItemClick(thriller)
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals(SelretorGenreActivity::class.java.name, started.component!!.className)
        assertEquals("https://nokiamasti.com/genre/thriller/", started.getStringExtra("param_data"))

        val screen = Robolectric.buildActivity(SelretorGenreActivity::class.java, started).setup().get()
        assertEquals("Thriller", screen.findViewById<TextView>(R.id.tv_title).text)
        val list = screen.supportFragmentManager.fragments.filterIsInstance<ArgumentListFragment>().single()
        waitFor { list.mAdapter.data.isNotEmpty() }
        assertEquals(listOf("Monsoon Run", "City of Lanterns", "Night Shift"), list.mAdapter.titles().map { it!!.substringAfter("\u2022 ") })
    }

    @Test
    fun theNextPageIsAppendedAndAShortPageEndsTheList() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // the whole site, less live channels: seven titles, six to a page
        val list = ArgumentListFragment().apply { arguments = android.os.Bundle().apply { putString("url", "https://nokiamasti.com/") } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list).commitNow()
        waitFor { list.mAdapter.data.size == 6 }
        list.mAdapter.loadMoreModule.loadMoreToLoading()
        waitFor { list.mAdapter.data.size == 7 }
        assertEquals(LoadMoreStatus.End, list.mAdapter.loadMoreModule.loadMoreStatus)

        // a pull-to-refresh starts over, so the next page is the second one again
        SelretorFragmentRefreshListener(list, "https://nokiamasti.com/").onRefresh()
        waitFor { list.mAdapter.data.size == 6 }
        list.mAdapter.loadMoreModule.loadMoreToLoading()
        waitFor { list.mAdapter.data.size == 7 }
    }
}

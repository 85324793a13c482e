package app.home.series

import androidx.recyclerview.widget.RecyclerView
import app.cards.HomeItemAdapter
import com.quarinex.`fun`.model.main.MainSeries
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper
import com.quarinex.`fun`.ui.main.MainActivity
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
import org.robolectric.shadows.ShadowDialog

/** The Series tab (HomeFragment's "series" page) over the stand-in content server. */
@RunWith(RobolectricTestRunner::class)
class SeriesFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Screens.startServer()
        @AfterClass @JvmStatic fun stop() = Screens.stopServer()
    }

    private lateinit var tab: SeriesFragment
    private lateinit var series: RecyclerView

    @Before
    fun open() {
        Screens.clearStores()
        tab = Screens.show(SeriesFragment(), MainActivity::class.java)
        series = tab.requireView().findViewById(R.id.recyclerView)
        Screens.waitFor { titles().isNotEmpty() }
    }

    @After
    fun close() = Screens.clearStores()

    private fun titles() = (series.adapter as HomeItemAdapter).items.map { (it as MainSeries).title }

    @Test
    fun aSeriesTapOpensItsSeasonSheetAndRemembersTheSeries() {
        // the first genre (Drama) holds one series, of two seasons
        assertEquals(listOf("City of Lanterns"), titles())
        Screens.row(series, 0).performClick()
        Screens.waitFor { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.down_title) != null }
        assertEquals(listOf("1", "2"), tab.selectedSeasonNumbers)
        Screens.waitFor { runBlocking { RoomHistoryHelper.queryAllReadHistory() }.any { it.title == "City of Lanterns" && it.type == "series" } }
    }

    @Test
    fun aGenreChipFiltersTheSeriesTheRetryButtonKeepsTheGenreAndALongPressSavesOne() {
        // genres of the series: Drama, Action, Thriller, Comedy, Kids
        Screens.row(tab.requireView().findViewById(R.id.rvCategory), 1).performClick()
        Screens.waitFor { titles() == listOf("Rangers of Kutch") }
        tab.requireView().findViewById<android.view.View>(R.id.reloadListView).findViewById<android.view.View>(R.id.btnReload).performClick()
        assertEquals(true, tab.viewModel.isLoading.value)
        Screens.waitFor { tab.viewModel.isLoading.value == false }
        assertEquals(listOf("Rangers of Kutch"), titles())

        Screens.row(series, 0).performLongClick()
        Screens.saveInDialog()
        Screens.waitFor { runBlocking { RoomFavHelper.queryReadFavByType("series") }.any { it.title == "Rangers of Kutch" } }
    }
}

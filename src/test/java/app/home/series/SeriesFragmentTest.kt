package app.home.series

import androidx.recyclerview.widget.RecyclerView
import app.cards.HomeItemAdapter
import com.quarinex.`fun`.model.main.MainSeries
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper
import com.quarinex.`fun`.ui.main.MainActivity
import com.quarinex.pro.R
import home.ScreenHost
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
        @BeforeClass @JvmStatic fun start() = ScreenHost.startServer()
        @AfterClass @JvmStatic fun stop() = ScreenHost.stopServer()
    }

    private lateinit var tab: SeriesFragment
    private lateinit var series: RecyclerView

    @Before
    fun open() {
        ScreenHost.clearStore()
        tab = ScreenHost.show(SeriesFragment(), MainActivity::class.java)
        series = tab.requireView().findViewById(R.id.recyclerView)
        ScreenHost.waitFor { titles().isNotEmpty() }
    }

    @After
    fun close() = ScreenHost.clearStore()

    private fun titles() = (series.adapter as HomeItemAdapter).items.map { (it as MainSeries).title }

    @Test
    fun aSeriesTapOpensItsSeasonSheetAndRemembersTheSeries() {
        // the first genre (Drama) holds one series, of two seasons
        assertEquals(listOf("City of Lanterns"), titles())
        ScreenHost.row(series, 0).performClick()
        ScreenHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<android.widget.TextView>(R.id.down_title) != null }
        assertEquals(listOf("1", "2"), tab.selectedSeasonNumbers)
        ScreenHost.waitFor { runBlocking { RoomHistoryHelper.queryAllReadHistory() }.any { it.title == "City of Lanterns" && it.type == "series" } }
    }

    @Test
    fun aGenreChipFiltersTheSeriesTheRetryButtonKeepsTheGenreAndALongPressSavesOne() {
        // genres of the series: Drama, Action, Thriller, Comedy, Kids
        ScreenHost.row(tab.requireView().findViewById(R.id.rvCategory), 1).performClick()
        ScreenHost.waitFor { titles() == listOf("Rangers of Kutch") }
        tab.requireView().findViewById<android.view.View>(R.id.reloadListView).findViewById<android.view.View>(R.id.btnReload).performClick()
        assertEquals(true, tab.viewModel.isLoading.value)
        ScreenHost.waitFor { tab.viewModel.isLoading.value == false }
        assertEquals(listOf("Rangers of Kutch"), titles())

        ScreenHost.row(series, 0).performLongClick()
        ScreenHost.saveInDialog()
        ScreenHost.waitFor { runBlocking { RoomFavHelper.queryReadFavByType("series") }.any { it.title == "Rangers of Kutch" } }
    }
}

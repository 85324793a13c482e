package app.livetv

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.cards.HomeCardBinder
import com.garvatia.player.PlayerActivity
import com.quarinex.`fun`.model.api.LocalServerInterceptor
import com.quarinex.`fun`.model.main.MainLive
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper
import com.quarinex.pro.R
import app.Screens
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The Live TV tab, as HomeFragment shows it, over the stand-in content server. */
@RunWith(RobolectricTestRunner::class)
class LiveTvFragmentTest {
    companion object {
        @BeforeClass @JvmStatic fun start() = Screens.startServer()
        @AfterClass @JvmStatic fun stop() = Screens.stopServer()
    }

    private lateinit var tab: LiveTvFragment
    private lateinit var channels: RecyclerView

    @After
    fun close() = Screens.clearStores()

    @Before
    fun open() {
        tab = Screens.show(LiveTvFragment())
        channels = tab.requireView().findViewById(R.id.recyclerView)
    }

    private fun titles() = (channels.adapter as HomeCardBinder).items.map { (it as MainLive).title }

    @Test
    fun firstCategoryFillsTheListAndATapPlaysTheChannelAndRemembersIt() {
        // the live categories are Comedy, Kids, News and Sports; the first one is shown
        Screens.waitFor { titles().isNotEmpty() }
        assertEquals(listOf("Cartoon Carnival"), titles())

        Screens.row(channels, 0).performClick()
        val started = shadowOf(tab.requireActivity()).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        assertEquals("live", started.getStringExtra("type"))
        assertEquals("Cartoon Carnival", started.getStringExtra("title"))
        assertTrue(started.getStringExtra("mediaUri")!!.endsWith("/media/8.m3u8"))
        Screens.waitFor { runBlocking { RoomHistoryHelper.queryAllReadHistory() }.any { it.title == "Cartoon Carnival" && it.type == "live" } }
    }

    @Test
    fun anUnreachableServerShowsTheErrorPanelWhoseButtonLoadsAgain() {
        System.setProperty(LocalServerInterceptor.PROPERTY, "http://127.0.0.1:9")
        val offline = Screens.show(LiveTvFragment())
        val error = offline.requireView().findViewById<View>(R.id.reloadView)
        try {
            Screens.waitFor { error.isVisible }
        } finally {
            System.setProperty(LocalServerInterceptor.PROPERTY, Screens.address)
        }
        error.findViewById<View>(R.id.btnReload).performClick()
        Screens.waitFor { !error.isVisible && offline.mAdapter.items.isNotEmpty() }
    }

    @Test
    fun aCategoryChipFiltersTheChannelsAndALongPressSavesOne() {
        val chips: RecyclerView = tab.requireView().findViewById(R.id.rvCategory)
        Screens.waitFor { titles().isNotEmpty() }
        Screens.row(chips, 3).performClick()
        Screens.waitFor { titles() == listOf("Stadium Live") }

        Screens.row(channels, 0).performLongClick()
        Screens.saveInDialog()
        Screens.waitFor { runBlocking { RoomFavHelper.queryReadFavByType("live") }.any { it.title == "Stadium Live" } }
    }
}

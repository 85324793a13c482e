package app.history

import app.Screens
import app.Screens.waitFor
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.AppHelper
import com.garvatia.player.PlayerActivity
import com.quarinex.`fun`.model.bean.discovery.DisListData
import com.quarinex.`fun`.model.bean.hotbean.HotstarItem
import com.quarinex.`fun`.model.main.MainCommon
import com.quarinex.`fun`.model.main.MainSeasons
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper
import com.quarinex.`fun`.ui.main.history.HistoryActivity
import com.quarinex.`fun`.ui.main.thirdparty.dis.seasons.DisEpiActivity
import com.quarinex.pro.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Watch history: HistoryActivity lists the watched entries, a tap opens each kind again, long press and the bin delete. */
@RunWith(RobolectricTestRunner::class)
class HistoryActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Screens.startServer()
        @AfterClass @JvmStatic fun stopServer() = Screens.stopServer()
    }

    private lateinit var activity: HistoryActivity
    private val list get() = activity.findViewById<RecyclerView>(R.id.recyclerView)

    private fun watched(item: Any, title: String, type: String, typeList: String) =
        runBlocking { RoomHistoryHelper.addReadHistory(AppHelper.toHistoryData(item, title, type, typeList)) }

    private fun open(rows: Int) {
        activity = Robolectric.buildActivity(HistoryActivity::class.java).setup().get()
        waitFor { list.adapter!!.itemCount == rows }
    }

    /** The row at [position] (newest first), scrolled into view. */
    private fun row(position: Int): View {
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun started(): Intent = shadowOf(activity).nextStartedActivity

    @Before @After
    fun clear() = runBlocking { RoomHistoryHelper.deleteAllHistory() }

    @Test
    fun watchedEntriesAreListedAndATapPlaysOneAgain() {
        watched(MainCommon(title = "Night Train", link = "https://cdn.example/train.m3u8", type = "Movie"), "Night Train", "movie", "megaBox")
        open(1)
        assertEquals("Watching History", activity.findViewById<android.widget.TextView>(R.id.tvTitle).text)

        row(0).performClick()
        val player = started()
        assertEquals(PlayerActivity::class.java.name, player.component!!.className)
        assertEquals("https://cdn.example/train.m3u8", player.getStringExtra("mediaUri"))
        assertEquals("Night Train", player.getStringExtra("title"))
    }

    @Test
    fun aChannelWithNoImageIsStillListedByTitle() {
        watched(MainCommon(title = "Ch 9"), "Ch 9", "live", "tplive")
        open(1)
        assertEquals("Ch 9", row(0).findViewById<android.widget.TextView>(R.id.tv_title).text)
    }

    @Test
    fun eachKindOfEntryOpensByItsTypeAndList() {
        watched(DisListData(id = "77", title = "Wild Coast", seasonNumbers = listOf("1", "3")), "Wild Coast", "other", "dis")
        watched(HotstarItem(id = 2, contentId = 2, title = "Monsoon Run"), "Monsoon Run", "movie", "hot")
        watched(MainCommon(title = "City of Lanterns", seasons = listOf(MainSeasons(season_number = 1))), "City of Lanterns", "series", "tv")
        watched(MainCommon(title = "Odd"), "Odd", "podcast", "tv")
        open(4)

        // a Discovery entry (saved as type "other") asks for the season, then opens its episodes
        row(3).performClick()
        val seasons = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        seasons.listView.performItemClick(null, 1, 1)
        val episodes = started()
        assertEquals(DisEpiActivity::class.java.name, episodes.component!!.className)
        assertEquals("3", episodes.getStringExtra("param_season_number"))
        assertEquals("77", episodes.getStringExtra("param_show_id"))

        // a Hot movie fetches a token, then its playback link
        row(2).performClick()
        lateinit var player: Intent
        waitFor { shadowOf(activity).peekNextStartedActivity()?.also { player = started() } != null }
        assertTrue(player.getStringExtra("mediaUri")!!.endsWith("/media/2.m3u8"))

        // a series from the app's own catalogue opens the season sheet; an unknown type only says so
        row(1).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is com.google.android.material.bottomsheet.BottomSheetDialog)
        row(0).performClick()
        assertEquals("Unknown Type", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun longPressDeletesOneEntryAndTheBinDeletesAll() {
        watched(MainCommon(title = "A"), "A", "movie", "tv")
        val screen = Robolectric.buildActivity(HistoryActivity::class.java).setup()
        activity = screen.get()
        waitFor { list.adapter!!.itemCount == 1 }

        row(0).performLongClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.save)!!.performClick()
        waitFor { activity.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.historyRemoved), ShadowToast.getTextOfLatestToast())

        watched(MainCommon(title = "B"), "B", "movie", "tv")
        watched(MainCommon(title = "C"), "C", "movie", "tv")
        screen.pause().resume()
        waitFor { list.adapter!!.itemCount == 2 }
        activity.findViewById<View>(R.id.ivDelete).performClick()
        waitFor { list.adapter!!.itemCount == 0 && activity.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
        assertTrue(runBlocking { RoomHistoryHelper.queryAllReadHistory() }.isEmpty())

        activity.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
    }
}

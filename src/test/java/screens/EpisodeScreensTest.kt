package screens

import android.content.Intent
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dialogs.ProgressHelper
import app.dialogs.ZeeStreamCallback
import app.lorvelio.LorveLioFragment
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.quarinex.`fun`.ui.main.home.norravik.epi.NorravikEpiActivity
import com.quarinex.`fun`.ui.main.thirdparty.priletia.epi.VidEpiActivity
import com.quarinex.`fun`.ui.main.thirdparty.zeepy.seasons.ZeeEpiActivity
import com.quarinex.pro.R
import com.zhy.view.flowlayout.TagFlowLayout
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import app.Screens
import app.Screens.started
import app.Screens.tap
import app.Screens.waitFor

/** The episode screens (PrileTia, anime box, ZEE5) and the Today's-live tab, filled from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EpisodeScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Screens.startServer()
        @AfterClass @JvmStatic fun stopServer() = Screens.stopServer()
    }

    private fun <T : android.app.Activity> open(type: Class<T>, season: String, title: String): T =
        Robolectric.buildActivity(type, Intent(RuntimeEnvironment.getApplication(), type)
            .putExtra("param_season", season).putExtra("param_season_title", title)).setup().get()

    @Test
    fun priletiaSeriesListsItsEpisodesAndPlaysOneWithTheSitesOrigin() {
        val activity = open(VidEpiActivity::class.java, "4", "City of Lanterns-2022")
        assertEquals("City of Lanterns", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // the pull-to-refresh reloads the same season (not the refresh layout's view id)
        waitFor { list.adapter!!.itemCount == 6 }
        activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = true
        ui.priletia.VidEpiRefreshListener(activity.findViewById(R.id.swipeRefreshLayout), activity).onRefresh()
        waitFor { !activity.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.reloadView).visibility)
        tap(list, 4, 6)

        val player = started(activity)
        assertTrue(player.getStringExtra("mediaUri")!!.endsWith("/media/40202.m3u8"))
        assertEquals("City of Lanterns S2 E2", player.getStringExtra("title"))
        assertEquals(mapOf("origin" to "https://priletia.net/"), player.getSerializableExtra("headers"))
    }

    @Test
    fun animeSeriesShowsNumberedEpisodeTagsThatPlay() {
        val activity = open(NorravikEpiActivity::class.java, "5", "The Tiffin Club-2023")
        val tags = activity.findViewById<TagFlowLayout>(R.id.tflEpisode)
        waitFor { tags.childCount == 4 }
        assertEquals("The Tiffin Club", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("Total episodes: 4", activity.findViewById<TextView>(R.id.totalepi).text.toString())
        assertEquals("E: 3", (tags.getChildAt(2).findViewById<TextView>(R.id.tv_title)).text.toString())
        tags.getChildAt(2).performClick()

        assertTrue(started(activity).getStringExtra("mediaUri")!!.endsWith("/media/50103.m3u8"))
    }

    @Test
    fun zeeShowSwitchesSeasonsAndPlaysAnEpisodeWithAFreshToken() {
        val activity = open(ZeeEpiActivity::class.java, "4", "City of Lanterns")
        val seasons = activity.findViewById<RecyclerView>(R.id.rvCategory)
        val episodes = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { seasons.adapter!!.itemCount == 2 && activity.mAdapter.data.size == 3 }
        // scrolled to its end, the list asks for the second page, which is empty: paging ends with the first page kept
        episodes.scrollToPosition(3)
        waitFor { activity.mAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End && activity.mAdapter.data.size == 3 }
        tap(seasons, 1, 2)
        waitFor { (seasons.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<CheckedTextView>(R.id.ctvCategory)?.isChecked == true) &&
            activity.viewModel.episodes.value?.firstOrNull()?.id == "40201" }
        tap(episodes, 0, 1)

        val player = started(activity)
        assertEquals("https://gwapi.zee5.com/content/stream/40201.m3u8", player.getStringExtra("mediaUri"))
        assertEquals("City of Lanterns S2 E1", player.getStringExtra("title"))
        assertTrue((player.getSerializableExtra("headers") as Map<*, *>)["x-access-token"].toString().isNotEmpty())
    }

    @Test
    fun failedLoadsShowTheReloadViewAndABadTokenAnswerOnlyClosesTheProgress() {
        val activity = open(VidEpiActivity::class.java, "999", "Gone-2000")
        waitFor { activity.findViewById<View>(R.id.reloadView).visibility == View.VISIBLE }

        val progress = ProgressHelper()
        progress.showProgress(activity)
        ZeeStreamCallback("1", activity, "Film", progress).onResponse("<html>busy</html>")
        assertFalse(progress.dialog!!.isShowing)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun todaysLiveChipsFilterTheChannelsAndATapPlaysTheLink() {
        val fragment = Screens.show(LorveLioFragment())
        val chips = fragment.requireView().findViewById<RecyclerView>(R.id.rvCategory)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { chips.adapter!!.itemCount == 4 && list.adapter!!.itemCount == 1 }
        tap(chips, 2, 4)
        waitFor { fragment.mAdapter.data.map { (it as com.quarinex.`fun`.model.main.lorvelio.TLList).title } == listOf("Morning Bulletin 24") }
        tap(list, 0)

        val player = started(fragment.requireActivity())
        assertTrue(player.getStringExtra("mediaUri")!!.endsWith("/media/7.m3u8"))
        assertEquals("Morning Bulletin 24", player.getStringExtra("title"))
    }
}

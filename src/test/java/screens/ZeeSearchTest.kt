package screens

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.quarinex.`fun`.model.bean.zee.ZeeItem
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.ui.main.thirdparty.zeepy.seasons.ZeeEpiActivity
import com.quarinex.`fun`.ui.main.thirdparty.zeepy.velsato.VelsaToActivity
import com.quarinex.pro.R
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import zee.list.ZeeListFragment

/** ZEE5 search (VelsaTo) and the ZEE5 catalogue list, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ZeeSearchTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Screens.startServer()
        @AfterClass @JvmStatic fun stopServer() = Screens.stopServer()
    }

    private fun titles(list: RecyclerView) = (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { (it as ZeeItem).title }

    private fun search(words: String): VelsaToActivity =
        Robolectric.buildActivity(VelsaToActivity::class.java, Intent(RuntimeEnvironment.getApplication(), VelsaToActivity::class.java)
            .putExtra("search_words", words)).setup().get()

    @Test
    fun handedOverWordsSearchZeeAndAMovieResultPlaysWithAFreshToken() {
        val activity = search("harbour")
        val results = activity.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { titles(results) == listOf("The Long Harbour") }
        tap(results, 0)
        val player = started(activity)
        assertEquals("https://gwapi.zee5.com/content/stream/1.m3u8", player.getStringExtra("mediaUri"))
        assertTrue((player.getSerializableExtra("headers") as Map<*, *>).containsKey("x-access-token"))

        tap(results, 0, long = true)
        Screens.saveInDialog()
        waitFor { runBlocking { RoomFavHelper.queryReadFavByType("movie") }.any { it.title == "The Long Harbour" && it.typeList == "zee" } }

        // back leaves the results for the search hint, then closes the search
        activity.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(!activity.supportFragmentManager.fragments[0].isVisible && activity.supportFragmentManager.fragments[1].isVisible)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aShowFoundBySearchOpensItsEpisodes() {
        val activity = search("lanterns")
        val results = activity.findViewById<RecyclerView>(R.id.recyclerView)
        tap(results, 0)
        val episodes = started(activity, ZeeEpiActivity::class.java.name)
        assertEquals("4", episodes.getStringExtra("param_season"))
        assertEquals("City of Lanterns", episodes.getStringExtra("param_season_title"))
    }

    @Test
    fun zeeListShowsOneGenreAndSubtypeAndItsButtonEmptiesIt() {
        val fragment = ZeeListFragment()
        Screens.host(fragment, Bundle().apply { putString("type", "family@movie") })
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { titles(list) == listOf("The Long Harbour", "Paper Kites") }
        tap(list, 1, 2)
        assertEquals("https://gwapi.zee5.com/content/stream/3.m3u8", started(fragment.requireActivity()).getStringExtra("mediaUri"))
        fragment.requireActivity().findViewById<ImageView>(R.id.ivReverse).performClick()
        waitFor { titles(list).isEmpty() }
    }
}

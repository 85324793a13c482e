package com.quarinex.`fun`.ui.main.thirdparty

import app.Screens
import app.Screens.await
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garvatia.player.PlayerActivity
import com.quarinex.`fun`.model.api.LocalServerInterceptor
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper
import com.quarinex.`fun`.ui.main.thirdparty.mx.tvshow.GalviVikActivity
import com.quarinex.`fun`.ui.main.TPFragActivity
import com.quarinex.`fun`.ui.main.thirdparty.tplive.tpsearch.TPSearchActivity
import com.quarinex.pro.R
import app.detail.MxPubFragment
import org.junit.Assert.assertTrue
import thirdparty.tplive.TpLiveFragment
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The MX search, MX publisher, third-party live and TPFragActivity screens, filled from the stand-in content server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class HostedScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Screens.startServer()
        @AfterClass @JvmStatic fun stopServer() = Screens.stopServer()
    }

    /** The titles the list shows, once it shows [count] rows. */
    private fun awaitRows(list: RecyclerView, count: Int) = await({
        (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tv_title)?.text?.toString() }
    }) { it.size == count }

    private fun history() = runBlocking { RoomHistoryHelper.queryAllReadHistory() }

    /** The fragment as TPFragActivity (or the home pager) hosts it: in activity_frag's flContainer, with the host's bar. */
    private fun host(fragment: Fragment, arguments: Bundle?): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setContentView(R.layout.activity_frag)
        fragment.arguments = arguments
        activity.supportFragmentManager.beginTransaction().add(R.id.flContainer, fragment).commitNow()
        return activity
    }

    private fun tap(list: RecyclerView, position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    private fun started(activity: AppCompatActivity, screen: Class<*>): Intent =
        shadowOf(activity).nextStartedActivity.also { assertEquals(screen.name, it.component!!.className) }

    @Test
    fun mxSearchFindsTheWordsItIsGivenAndATapPlaysTheResult() {
        val activity = Robolectric.buildActivity(TPSearchActivity::class.java, Intent().putExtra("search_words", "the")).setup().get()
        val results = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("The Long Harbour", "The Tiffin Club"), awaitRows(results, 2))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.reloadView).visibility)

        tap(results, 1)
        assertEquals("5", started(activity, GalviVikActivity::class.java).getStringExtra("param_season"))
        tap(results, 0)
        assertEquals("The Long Harbour", started(activity, PlayerActivity::class.java).getStringExtra("title"))

        // a search that fails shows the reload view; the find page comes back with ivBack
        val address = System.setProperty(LocalServerInterceptor.PROPERTY, "http://127.0.0.1:9")
        try {
            activity.findViewById<View>(R.id.ivDone).performClick()
            await({ activity.findViewById<View>(R.id.reloadView).visibility }) { it == View.VISIBLE }
        } finally {
            System.setProperty(LocalServerInterceptor.PROPERTY, address)
        }
        activity.findViewById<View>(R.id.ivBack).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.findViewById<View>(R.id.title).isShown)
    }

    @Test
    fun mxPublisherListsItsTitlesAndAShowOpensItsSeasons() {
        // TPFragActivity "MxSunBox" with data "publisher@1"
        runBlocking { RoomHistoryHelper.deleteAllHistory() }
        val host = host(MxPubFragment(), Bundle().apply { putString("pubid", "1"); putString("pubpath", "publisher") })
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("The Long Harbour", "City of Lanterns"), awaitRows(list, 2))
        tap(list, 1)
        assertEquals("City of Lanterns", started(host, GalviVikActivity::class.java).getStringExtra("param_season_title"))
        assertEquals("mx", await({ history().firstOrNull() }) { it?.title == "City of Lanterns" }!!.typeList)
    }

    @Test
    fun liveChannelsOfTheTypePlayAsLiveStreams() {
        // TPFragActivity "tpLive" with data "News"
        val host = host(TpLiveFragment(), Bundle().apply { putString("type", "News") })
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Morning Bulletin 24"), awaitRows(list, 1))
        tap(list, 0)
        val player = started(host, PlayerActivity::class.java)
        assertEquals("live", player.getStringExtra("type"))
        assertEquals("7.m3u8", player.getStringExtra("mediaUri")!!.substringAfterLast('/'))
    }

    @Test
    fun tpFragActivityHostsTheNamedCatalogueUnderItsTitle() {
        val activity = Robolectric.buildActivity(TPFragActivity::class.java, Intent().putExtra("param_title", "MX Player")
            .putExtra("param_frag", "MxList").putExtra("param_data", "1")).setup().get()
        assertEquals("MX Player", activity.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(2, awaitRows(activity.findViewById(R.id.recyclerView), 2).size)
        activity.findViewById<View>(R.id.ivBack).performClick()
        assertTrue(activity.isFinishing)
    }
}

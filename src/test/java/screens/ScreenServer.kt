package screens

import android.content.Intent
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garvatia.player.PlayerActivity
import com.quarinex.`fun`.model.api.LocalServerInterceptor
import com.quarinex.pro.R
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The stand-in content server (stubs/server) for the screen tests, and waiting for the screens' answers. */
object ScreenServer {
    private var server: Process? = null

    fun start() {
        if (server != null) return
        server = ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/ContentServer.java", "0")
            .redirectErrorStream(true).start()
        System.setProperty(LocalServerInterceptor.PROPERTY, server!!.inputStream.bufferedReader().readLine().substringAfter(" on "))
        Runtime.getRuntime().addShutdownHook(Thread { server?.destroy() })
    }

    /** Runs the main thread (answers, layout passes) until [done] holds. */
    fun until(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("the screen never got there")
    }

    /** Shows [fragment] in a plain FragmentActivity, as a host activity would. */
    fun <T : Fragment> host(fragment: T, vararg extraIds: Int): T {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        for (id in extraIds) activity.addContentView(ImageView(activity).apply { this.id = id }, android.view.ViewGroup.LayoutParams(0, 0))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Waits for [list] to hold [count] rows or more, then taps (or long-presses) row [position]. */
    fun tap(list: RecyclerView, position: Int, count: Int = position + 1, long: Boolean = false) {
        until { (list.adapter?.itemCount ?: 0) >= count && list.findViewHolderForAdapterPosition(position) != null }
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        if (long) row.performLongClick() else row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Confirms the favourite dialog that a long-press opens (RoomFavHelper.addReadFav). */
    fun saveFavourite() {
        until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.save) != null }
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.save).performClick()
    }

    /** The next activity [from] started, checked to be [expected]. */
    fun started(from: android.app.Activity, expected: Class<*> = PlayerActivity::class.java): Intent {
        var intent: Intent? = null
        until { shadowOf(from).nextStartedActivity?.also { intent = it } != null }
        assertEquals(expected.name, intent!!.component!!.className)
        return intent!!
    }
}

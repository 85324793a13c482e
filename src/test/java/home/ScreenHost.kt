package home

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quarinex.`fun`.model.api.LocalServerInterceptor
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper
import com.quarinex.pro.R
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The home group's screen tests: the stand-in content server, a host activity, and waiting for answers. */
object ScreenHost {
    private var server: Process? = null
    lateinit var address: String

    fun startServer() {
        server = ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/ContentServer.java", "0")
            .redirectErrorStream(true).start()
        address = server!!.inputStream.bufferedReader().readLine().substringAfter(" on ")
        System.setProperty(LocalServerInterceptor.PROPERTY, address)
    }

    fun stopServer() {
        server?.destroy()
        System.clearProperty(LocalServerInterceptor.PROPERTY)
    }

    /** Empties the favourites and the history, which outlive a test (the Room helpers are objects). */
    fun clearStore() = runBlocking {
        RoomHistoryHelper.deleteAllHistory()
        RoomFavHelper.queryAllReadFav().forEach { RoomFavHelper.deleteReadFav(it) }
    }

    /** Shows [fragment] in a new activity of class [host] (its onStart loads the screen's data). */
    fun <F : Fragment> show(fragment: F, host: Class<out AppCompatActivity> = AppCompatActivity::class.java): F {
        val activity = Robolectric.buildActivity(host).setup().get()
        // MainActivity opens its first-run notice on start: it is closed, as a person would, before the screen is used
        ShadowDialog.getLatestDialog()?.dismiss()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Runs the main looper (frames included) until [done] holds; fails after 10 seconds. */
    fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            check(System.currentTimeMillis() < deadline) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Taps "save" in the favourite dialog that a long press opens. */
    fun saveInDialog() {
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.save).performClick()
    }

    /** The row at [position] of [list], laid out. */
    fun row(list: RecyclerView, position: Int): View {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }
}

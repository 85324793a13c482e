package app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quarinex.`fun`.model.api.LocalServerInterceptor
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper
import com.quarinex.pro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** What the screen tests share: the stand-in content server, waiting on the main looper, hosting and tapping. */
object Screens {
    private lateinit var server: Process

    fun startServer() {
        server = ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/ContentServer.java", "0")
            .redirectErrorStream(true).start()
        System.setProperty(LocalServerInterceptor.PROPERTY, server.inputStream.bufferedReader().readLine().substringAfter(" on "))
    }

    /** Empties the favourites and the history, which outlive a test (the app keeps one database of each). */
    fun clearStores(): Unit = runBlocking {
        RoomFavHelper.queryAllReadFav().forEach { RoomFavHelper.deleteReadFav(it) }
        RoomHistoryHelper.deleteAllHistory()
    }

    fun stopServer() {
        server.destroy()
        System.clearProperty(LocalServerInterceptor.PROPERTY)
    }

    /** Runs the main looper (where the answers arrive), layout frames included, until [done] holds. */
    fun waitFor(what: () -> Any? = { null }, done: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("the screen never got there: " + what())
    }

    /** [fragment] with [args] in a plain activity whose layout also holds the host's ivReverse, as TPFragActivity's does. */
    fun host(fragment: Fragment, args: Bundle = Bundle()): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val root = FrameLayout(activity).apply { id = R.id.flContainer }
        root.addView(ImageView(activity).apply { id = R.id.ivReverse })
        activity.setContentView(root)
        fragment.arguments = args
        activity.supportFragmentManager.beginTransaction().add(R.id.flContainer, fragment).commitNow()
        return activity
    }

    /** Waits for [count] items (a load-more footer aside) in the activity's list [id], laid out, and returns it. */
    fun list(activity: Activity, count: Int, id: Int = R.id.recyclerView): RecyclerView {
        val list = activity.findViewById<RecyclerView>(id)
        waitFor({ "${items(list)} items" }) { items(list) == count && list.findViewHolderForAdapterPosition(0) != null }
        return list
    }

    private fun items(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.size

    fun row(list: RecyclerView, position: Int): View = list.findViewHolderForAdapterPosition(position)!!.itemView

    /** The titles of the rows laid out. */
    fun titles(list: RecyclerView) = (0 until items(list)).mapNotNull { list.findViewHolderForAdapterPosition(it) }
        .map { it.itemView.findViewById<TextView>(R.id.tv_title).text.toString() }

    /** The next activity [from] started, once it has: its class and the extras it got. */
    fun started(from: Activity, clazz: String): Intent {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(clazz, intent.component!!.className)
        return intent
    }

    /** Confirms the favourite dialog a long press opened, then waits until [read] finds the row. */
    fun <T> saveFavourite(read: suspend () -> List<T>): List<T> {
        waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.save) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.save).performClick()
        var rows = emptyList<T>()
        waitFor { rows = runBlocking { read() }; rows.isNotEmpty() }
        return rows
    }
}

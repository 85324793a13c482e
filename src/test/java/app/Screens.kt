package app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.garvatia.player.PlayerActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quarinex.`fun`.model.api.LocalServerInterceptor
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper
import com.quarinex.pro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** What the screen tests share: the stand-in content server, waiting on the main looper, hosting and tapping. */
object Screens {
    private lateinit var server: Process
    lateinit var address: String

    fun startServer() {
        server = ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/server/ContentServer.java", "0")
            .redirectErrorStream(true).start()
        address = server.inputStream.bufferedReader().readLine().substringAfter(" on ")
        System.setProperty(LocalServerInterceptor.PROPERTY, address)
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

    /** Runs the main looper (where the answers arrive), layout frames included, until [read] gives what [done] wants. */
    fun <T> await(read: () -> T, done: (T) -> Boolean): T {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val value = read()
            if (done(value)) return value
            Thread.sleep(10)
        }
        throw AssertionError("the screen never got there: " + read())
    }

    fun waitFor(done: () -> Boolean) {
        await(done) { it }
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

    /**
     * A person who has been through the first-run tutorial before: the Home tab shows no tutorial, whose pulsing
     * overlay would otherwise go on laying out text after the test, into the next test's start.
     */
    fun returningUser() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putBoolean("firstrun", false).commit()
    }

    /** Shows [fragment] in a new activity of class [host] (its onStart loads the screen's data). */
    fun <F : Fragment> show(fragment: F, host: Class<out AppCompatActivity> = AppCompatActivity::class.java): F {
        returningUser()
        val activity = Robolectric.buildActivity(host).setup().get()
        // MainActivity opens its first-run notice on start: it is closed, as a person would, before the screen is used
        ShadowDialog.getLatestDialog()?.dismiss()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** Waits for [count] items (a load-more footer aside) in the activity's list [id], laid out, and returns it. */
    fun list(activity: Activity, count: Int, id: Int = R.id.recyclerView): RecyclerView {
        val list = activity.findViewById<RecyclerView>(id)
        await({ items(list) }) { it == count && list.findViewHolderForAdapterPosition(0) != null }
        return list
    }

    private fun items(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data.size

    /** The row at [position] of [list], scrolled into view and laid out. */
    fun row(list: RecyclerView, position: Int): View {
        waitFor { (list.adapter?.itemCount ?: 0) > position }
        list.scrollToPosition(position)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Waits for [list] to hold [count] rows or more, then taps (or long-presses) row [position]. */
    fun tap(list: RecyclerView, position: Int, count: Int = position + 1, long: Boolean = false) {
        waitFor { (list.adapter?.itemCount ?: 0) >= count }
        val row = row(list, position)
        if (long) row.performLongClick() else row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The titles of the rows laid out. */
    fun titles(list: RecyclerView) = (0 until items(list)).mapNotNull { list.findViewHolderForAdapterPosition(it) }
        .map { it.itemView.findViewById<TextView>(R.id.tv_title).text.toString() }

    /** The next activity [from] started, once it has: its class and the extras it got. */
    fun started(from: Activity, clazz: String = PlayerActivity::class.java.name): Intent {
        waitFor { shadowOf(from).peekNextStartedActivity() != null }
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(clazz, intent.component!!.className)
        return intent
    }

    /** Taps "save" in the favourite dialog that a long press opens (RoomFavHelper.addReadFav). */
    fun saveInDialog() {
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.save).performClick()
    }

    /** Confirms the favourite dialog a long press opened, then waits until [read] finds the row. */
    fun <T> saveFavourite(read: suspend () -> List<T>): List<T> {
        saveInDialog()
        return await({ runBlocking { read() } }) { it.isNotEmpty() }
    }
}

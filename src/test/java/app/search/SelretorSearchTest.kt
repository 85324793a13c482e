package app.search

import app.Screens
import app.Screens.waitFor
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import app.fragment.TpFindFragment
import com.garvatia.player.PlayerActivity
import com.quarinex.`fun`.model.bean.priletia.VidList
import com.quarinex.`fun`.ui.main.thirdparty.selretor.search.SelretorSearchActivity
import com.quarinex.pro.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Selretor site search (SelretorSearchActivity, as the app's search page opens it), read from the stand-in site. */
@RunWith(RobolectricTestRunner::class)
class SelretorSearchTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Screens.startServer()
        @AfterClass @JvmStatic fun stopServer() = Screens.stopServer()
    }

    private fun open(words: String?) = Robolectric.buildActivity(SelretorSearchActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), SelretorSearchActivity::class.java).putExtra("search_words", words)).setup().get()

    private val SelretorSearchActivity.results get() = supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
    private val SelretorSearchActivity.find get() = supportFragmentManager.fragments.filterIsInstance<TpFindFragment>().single()

    @Test
    fun searchWordsGivenToTheScreenListTheMatchesAndATapPlaysOne() {
        val screen = open("monsoon run")
        waitFor { screen.results.mAdapter.data.isNotEmpty() }
        assertTrue(screen.results.isVisible)
        assertEquals(listOf("Monsoon Run"), screen.results.mAdapter.data.map { (it as VidList).title!!.substringAfter("\u2022 ") })

        val list = screen.results.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PlayerActivity::class.java.name, started.component!!.className)
        assertEquals((screen.results.mAdapter.data[0] as VidList).link, started.getStringExtra("mediaUri"))
    }

    @Test
    fun backLeavesTheResultsFirstAndThenTheScreen() {
        val screen = open(null)
        val input = screen.findViewById<AppCompatEditText>(R.id.acetInput)
        // blank input searches nothing
        screen.findViewById<View>(R.id.ivDone).performClick()
        assertFalse(screen.results.isVisible)

        input.setText("city")
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ivClearSearch).visibility)
        screen.findViewById<View>(R.id.ivDone).performClick()
        waitFor { screen.results.mAdapter.data.isNotEmpty() && screen.results.isVisible }

        screen.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.find.isVisible)
        assertFalse(screen.results.isVisible)
        screen.onBackPressed()
        assertTrue(screen.isFinishing)
    }
}

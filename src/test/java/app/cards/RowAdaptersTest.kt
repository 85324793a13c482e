package app.cards

import android.app.Activity
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.BaseRecyclerAdapter
import com.quarinex.`fun`.model.bean.hotbean.HotstarItem
import com.quarinex.`fun`.model.bean.mxbean.tvshow.Container
import com.quarinex.`fun`.model.bean.priletia.VidGenre
import com.quarinex.`fun`.model.bean.soft.SoftGenres
import com.quarinex.`fun`.model.bean.soft.SoftSeasons
import com.quarinex.`fun`.model.bean.zee.series.ZeeEpisode
import com.quarinex.`fun`.model.main.MainGenre
import com.quarinex.`fun`.model.main.MainMovie
import com.quarinex.`fun`.model.main.lorvelio.TLGenre
import com.quarinex.`fun`.model.main.lorvelio.TLList
import com.quarinex.pro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The chip rows and cards the catalogue screens show their lists with. */
@RunWith(RobolectricTestRunner::class)
class RowAdaptersTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun show(adapter: RecyclerView.Adapter<*>) = RecyclerView(activity).also {
        it.layoutManager = LinearLayoutManager(activity)
        it.adapter = adapter
        activity.setContentView(it)
        relayout(it)
    }

    private fun relayout(row: RecyclerView) {
        row.measure(0, 0)
        row.layout(0, 0, 1000, 1000)
    }

    private fun chip(row: RecyclerView, position: Int) =
        row.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<CheckedTextView>(R.id.ctvCategory)

    @Test
    fun tappingAChipChecksItAndReportsItsPositionToTheScreen() {
        val rows = listOf<List<Any>>(
            listOf(MainGenre(1, "Drama"), MainGenre(2, "Comedy")),
            listOf(SoftGenres("1", "News"), SoftGenres("2", "Kids")),
            listOf(VidGenre("1", "Action"), VidGenre("2", "Horror")),
            listOf(HotstarItem(title = "Chapter 1"), HotstarItem(title = "Chapter 2")),
            listOf(Container("1", "Season 1"), Container("2", "Season 2")),
            listOf(SoftGenres("1", "News"), SoftGenres("2", "Kids")),
            listOf(SoftSeasons(title = "S1"), SoftSeasons(title = "S2")),
            listOf(TLGenre("1", "Cricket"), TLGenre("2", "#2 Football!")),
            listOf(VidGenre("1", "Action"), VidGenre("2", "Horror")),
            listOf(ZeeEpisode(title = "E1"), ZeeEpisode(title = "E2")),
        )
        rows.forEachIndexed { viewType, items ->
            val reported = mutableListOf<Int>()
            val adapter = CategoryAdapter(R.layout.item_category_sub, viewType)
            // The PrileTia genre row (viewType 8) listens with the adapter's item click listener.
            if (viewType == 8) adapter.setOnItemClickListener { _, _, position -> reported += position }
            else adapter.setOnItemClick { reported += it }
            adapter.setList(items)
            val row = show(adapter)
            assertTrue(chip(row, 0).isChecked)

            row.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
            relayout(row)
            assertEquals("viewType $viewType", listOf(1), reported)
            assertTrue(chip(row, 1).isChecked)
            assertFalse(chip(row, 0).isChecked)
            if (viewType == 3) assertEquals("Season 2", chip(row, 1).text.toString())
            if (viewType == 7) assertEquals("Football", chip(row, 1).text.toString())
        }
    }

    private fun bind(adapter: BaseRecyclerAdapter<Any?>, item: Any): View {
        adapter.setList(listOf(item))
        val holder = adapter.createViewHolder(show(adapter), 0)
        adapter.bindViewHolder(holder, 0)
        return holder.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun cardsBindTheirItems() {
        // Today's live cards show the title's letters and spaces only.
        assertEquals("News", bind(HomeCardBinder(R.layout.item_todayslive, 3), TLList(title = "News@9")).text(R.id.tvName))

        // A movie with no genres or featured flag shows its date alone and no badges.
        val movie = bind(MovieCardBinder(R.layout.item_series, 0), MainMovie(title = "Night Shift", release_date = "2018"))
        assertEquals("2018", movie.text(R.id.tv_time))
        assertEquals(View.GONE, movie.findViewById<View>(R.id.tv_top).visibility)
        val featured = bind(MovieCardBinder(R.layout.item_series, 0),
            MainMovie(release_date = "2019", featured = 1, genres = listOf(MainGenre(1, "Drama"))))
        assertEquals("2019 • Drama", featured.text(R.id.tv_time))
        assertEquals(View.VISIBLE, featured.findViewById<View>(R.id.tv_top).visibility)
    }
}

package com.quarinex.`fun`.ui.search

import app.Screens
import app.Screens.waitFor
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import app.favorite.SearchResultFragment
import com.garvatia.player.PlayerActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quarinex.`fun`.model.bean.CommonBean
import com.quarinex.`fun`.model.bean.SearchFind
import com.quarinex.`fun`.model.store.SearchHistoryStore
import com.quarinex.`fun`.ui.main.thirdparty.selretor.search.SelretorSearchActivity
import com.quarinex.`fun`.ui.settings.EmbbedActivity
import com.quarinex.pro.R
import com.zhy.view.flowlayout.TagFlowLayout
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import search.SearchHistoryFragment

/** The app's search page: its start page (hot words, history, the sites' own searches) and its results, from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Screens.startServer()
        @AfterClass @JvmStatic fun stopServer() = Screens.stopServer()
    }

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(words: String? = null) = Robolectric.buildActivity(SearchActivity::class.java,
        Intent(app, SearchActivity::class.java).putExtra("search_words", words)).setup().get()

    private val SearchActivity.results get() = supportFragmentManager.fragments.filterIsInstance<SearchResultFragment>().single()
    private val SearchActivity.start get() = supportFragmentManager.fragments.filterIsInstance<SearchHistoryFragment>().single()

    private fun RecyclerView.row(position: Int): View {
        measure(0, 0); layout(0, 0, 1080, 1920)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun Dialog.list() = findViewById<RecyclerView>(R.id.rvlist)

    @Test
    fun searchWordsGivenToThePageAreKeptAndAMovieOpensItsQualities() {
        val page = open("monsoon")
        waitFor { page.results.searchResultAdapter.data.isNotEmpty() }
        assertTrue(page.results.isVisible)
        assertEquals(listOf("Monsoon Run"), page.results.searchResultAdapter.data.map { (it as CommonBean).title })
        assertEquals("monsoon", SearchHistoryStore.getSearchHistory().first())

        page.results.requireView().findViewById<RecyclerView>(R.id.recyclerView).row(0).performClick()
        assertEquals(1, ShadowDialog.getLatestDialog().list().adapter!!.itemCount)
    }

    @Test
    fun theStartPageOffersHotWordsHistoryAndTheSitesSearches() {
        SearchHistoryStore.saveSearchHistory("harbour")
        val page = open()
        val tags = page.start.requireView().findViewById<TagFlowLayout>(R.id.tflHotSearch)
        val sites = page.start.requireView().findViewById<RecyclerView>(R.id.rvSearchThirdParty)
        waitFor { tags.childCount > 0 && sites.adapter!!.itemCount > 0 }
        assertEquals("harbour", page.start.requireView().findViewById<RecyclerView>(R.id.rvSearchHistory)
            .row(0).findViewById<TextView>(R.id.tvLabel).text)

        val selretor = (sites.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.indexOfFirst { (it as SearchFind).id == "mastiboxes" }
        sites.row(selretor).performClick()
        assertEquals(SelretorSearchActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // a hot word is searched as if typed
        tags.getChildAt(0).performClick()
        waitFor { page.results.isVisible && page.results.searchResultAdapter.data.isNotEmpty() }
        assertEquals(page.findViewById<AppCompatEditText>(R.id.acetInput).text.toString(),
            (page.results.searchResultAdapter.data[0] as CommonBean).title)
    }

    @Test
    fun thePickedTypeNarrowsTheSearchAndBackLeavesTheResultsFirst() {
        val page = open()
        page.findViewById<View>(R.id.ivDone).performClick()
        assertFalse(page.results.isVisible)

        page.findViewById<View>(R.id.HeadBtType).performClick()
        shadowOf(ShadowAlertDialog.getLatestAlertDialog().listView).performItemClick(2)
        assertEquals("Serie", page.findViewById<TextView>(R.id.HeadTtType).text)
        page.findViewById<AppCompatEditText>(R.id.acetInput).setText("the")
        page.findViewById<View>(R.id.ivDone).performClick()
        waitFor { page.results.searchResultAdapter.data.isNotEmpty() }
        // "The Long Harbour" is a movie, "The Tiffin Club" a series
        assertEquals(listOf("The Tiffin Club"), page.results.searchResultAdapter.data.map { (it as CommonBean).title })

        page.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.start.isVisible)
        page.onBackPressed()
        assertTrue(page.isFinishing)
    }

    @Test
    fun aSeriesOpensItsSeasonSheetAndEachOtherTypeItsOwnScreen() {
        val page = open("lanterns")
        waitFor { page.results.searchResultAdapter.data.isNotEmpty() }
        val results = page.results.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        results.row(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertEquals(3, sheet.list().adapter!!.itemCount)
        sheet.list().row(1).performClick()
        // the episode's qualities, titled with its season and number
        assertEquals(1, ShadowDialog.getLatestDialog().list().adapter!!.itemCount)

        val adapter = page.results.searchResultAdapter
        adapter.setList(listOf(CommonBean(id = "9", type = "LiveDom"), CommonBean(type = "Live", title = "Stadium Live", link = "https://live.example/9.m3u8",
            headers = "{\"referer\":\"https://live.example/\"}"), CommonBean(type = "Megabox", mediatype = "Serie", id = "5", title = "The Tiffin Club")))
        results.row(0).performClick()
        shadowOf(app).nextStartedActivity.let {
            assertEquals(EmbbedActivity::class.java.name, it.component!!.className)
            assertEquals("9", it.getStringExtra("param_id"))
        }
        results.row(1).performClick()
        shadowOf(app).nextStartedActivity.let {
            assertEquals(PlayerActivity::class.java.name, it.component!!.className)
            assertEquals("live", it.getStringExtra("type"))
        }
        results.row(2).performClick()
        assertEquals("5", shadowOf(app).nextStartedActivity.getStringExtra("param_season"))
    }
}

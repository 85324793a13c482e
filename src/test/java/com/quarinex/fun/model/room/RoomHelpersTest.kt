package com.quarinex.`fun`.model.room

import app.Screens.await
import android.database.sqlite.SQLiteDatabase
import android.view.ContextThemeWrapper
import android.widget.TextView
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.model.room.fav.VideosData
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper
import com.quarinex.pro.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Favourites and history as the screens store them: through RoomFavHelper and RoomHistoryHelper. */
@RunWith(RobolectricTestRunner::class)
class RoomHelpersTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)

    private fun clickSave(): String {
        val save = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.save)
        save.performClick()
        return save.text.toString()
    }

    @Test
    fun favouriteSavedFromTheDialogIsReadBackByTypeWithItsVideos() {
        val fav = Favdata(type = "movie", title = "Dune", data = "e30=", videos = mutableListOf(VideosData(server = "s1", link = "https://v.example/1", lang = "en")))
        runBlocking { RoomFavHelper.addReadFav(fav, context) }
        clickSave()

        val movies = await({ runBlocking { RoomFavHelper.queryReadFavByType("movie") } }) { it.isNotEmpty() && it[0].videos.isNotEmpty() }
        assertEquals("Dune", movies[0].title)
        assertEquals(listOf("https://v.example/1"), movies[0].videos.map { it.link })
        assertEquals(0, runBlocking { RoomFavHelper.queryReadFavByType("series") }.size)
    }

    @Test
    fun aStoredTitleIsOfferedForRemovalAndAnImportReplacesIt() {
        runBlocking { RoomFavHelper.savefav(Favdata(type = "live", title = "News", data = "old")) }
        runBlocking { RoomFavHelper.favImport(Favdata(type = "live", title = "News", data = "new")) }
        assertEquals(listOf("new"), runBlocking { RoomFavHelper.queryAllReadFav() }.filter { it.title == "News" }.map { it.data })

        runBlocking { RoomFavHelper.addReadFav(Favdata(type = "live", title = "News"), context) }
        assertEquals("Remove", clickSave())
        await({ runBlocking { RoomFavHelper.queryReadFavByType("live") } }) { it.isEmpty() }
    }

    @Test
    fun historyKeepsOneRowPerTitleNewestFirstAndDeletesOneOrAll() = runBlocking {
        for (title in listOf("a", "b", "a")) RoomHistoryHelper.addReadHistory(HistoryData(type = "movie", title = title))
        val rows = RoomHistoryHelper.queryAllReadHistory()
        assertEquals(listOf("a", "b"), rows.map { it.title })

        RoomHistoryHelper.deleteReadHistory(rows[1])
        assertEquals(listOf("a"), RoomHistoryHelper.queryAll10History().map { it.title })
        RoomHistoryHelper.deleteAllHistory()
        assertEquals(0, RoomHistoryHelper.queryAllReadHistory().size)
    }

    // A sandbox of its own, so that RoomHistoryHelper opens its database for the first time here.
    @Test
    @Config(instrumentedPackages = ["com.quarinex.fun.model.room.history"])
    fun historyOfTheFirstDatabaseVersionMakesWayForTheCurrentOne() = runBlocking {
        val file = RuntimeEnvironment.getApplication().getDatabasePath("database_quarinex_history")
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { it.version = 1 }

        RoomHistoryHelper.addReadHistory(HistoryData(type = "movie", title = "a"))
        assertEquals(listOf("a"), RoomHistoryHelper.queryAllReadHistory().map { it.title })
    }
}

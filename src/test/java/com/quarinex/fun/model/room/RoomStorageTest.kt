package com.quarinex.`fun`.model.room

import androidx.room.Room
import com.quarinex.`fun`.model.room.fav.FavDatabase
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.VideosData
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.HistoryDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The favourites and history databases, opened by name as RoomFavHelper and RoomHistoryHelper open
 * them, and written and read through their DAOs in the helpers' order.
 */
@RunWith(RobolectricTestRunner::class)
class RoomStorageTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun favouriteIsReadBackByTypeWithItsVideos() = runBlocking {
        val dao = Room.databaseBuilder(app, FavDatabase::class.java, "database_quarinex_fav").build().readFavDao()
        val id = dao.insertFavdata(Favdata(type = "movie", title = "Dune", data = "e30="))
        dao.insertvideos(VideosData(id, "s1", "https://v.example/1", "en", true))
        dao.insertFavdata(Favdata(type = "series", title = "Dark"))

        val movies = dao.queryReadFavByType("movie")
        assertEquals(listOf("Dune"), movies.map { it.favdata.title })
        assertEquals(listOf("https://v.example/1"), movies[0].videosData.map { it.link })
    }

    @Test
    fun aSecondFavouriteWithTheSameTitleReplacesTheFirst() = runBlocking {
        val dao = Room.databaseBuilder(app, FavDatabase::class.java, "database_quarinex_fav").build().readFavDao()
        dao.insertFavdata(Favdata(type = "movie", title = "Dune", data = "old"))
        dao.insertFavdata(Favdata(type = "movie", title = "Dune", data = "new"))

        assertEquals(listOf("new"), dao.queryAllReadFav().map { it.favdata.data })
    }

    @Test
    fun historyListsNewestFirstAndDeletesOneOrAll() = runBlocking {
        val dao = Room.databaseBuilder(app, HistoryDatabase::class.java, "database_quarinex_history").build().readHistoryDao()
        for (title in listOf("a", "b", "c")) dao.insertHistorydata(HistoryData(type = "movie", title = title))
        val rows = dao.queryAllReadHistory().map { it.historydata }
        assertEquals(listOf("c", "b", "a"), rows.map { it.title })

        dao.deleteHistory(rows[1])
        assertEquals(listOf("c", "a"), dao.queryAllReadHistory().map { it.historydata.title })
        dao.deleteAllHistory()
        assertEquals(0, dao.queryAllReadHistory().size)
    }
}

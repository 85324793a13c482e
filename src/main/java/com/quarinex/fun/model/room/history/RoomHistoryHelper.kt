package com.quarinex.`fun`.model.room.history

import androidx.room.Room
import com.quarinex.`fun`.App

object RoomHistoryHelper {
    /**
     * The database is built on first use, not when the object loads. An older version's database,
     * which has no migration, is dropped and made anew.
     */
    private val favDatabaseHistory by lazy {
        Room.databaseBuilder(
            App.getInstance(),
            HistoryDatabase::class.java,
            "database_quarinex_history"
        ).fallbackToDestructiveMigration().build()
    }

    private val readHistory by lazy {
        favDatabaseHistory.readHistoryDao()
    }

    // Replaces any existing entry with the same title so the entry moves to the newest read time
    suspend fun addReadHistory(historyData: HistoryData) {
        val result = readHistory.queryReadbytitle(historyData.title)
        if (result != null) {
            deleteHistorybytitle(historyData)
        }
        saveHistory(historyData)
    }

    suspend fun deleteAllHistory() {
        val result = readHistory.queryAllReadHistory()
        // The bulk delete runs only when the table has rows.
        if (result.isNotEmpty()) {
            readHistory.deleteAllHistory()
        }
    }

    suspend fun deleteHistorybytitle(historyData: HistoryData) {
        val result1 = readHistory.queryReadbytitle(historyData.title)
        // Throws if no entry has this title, so callers must check first, as addReadHistory does.
        readHistory.deleteHistory(result1!!.historydata)
    }


    suspend fun deleteReadHistory(historyData: HistoryData) {
        // Looks up by id, not title; does nothing when no entry matches.
        val result = readHistory.queryReadHistory(historyData.id)
        if (result != null) {
            readHistory.deleteHistory(result.historydata)
        }
    }

    suspend fun queryAll10History(): List<HistoryData> {
        return readHistory.queryAllLimitHistory().map {
            it.historydata
        }
    }

    suspend fun queryAllReadHistory(): List<HistoryData> {
        return readHistory.queryAllReadHistory().map {
            it.historydata
        }
    }

    suspend fun queryReadHistoryByType(type: String): List<HistoryData> {
        return readHistory.queryReadHistoryByType(type).map {
            it.historydata
        }
    }

    suspend fun saveHistory(historyData: HistoryData) {
        // Overwrites any readTime the caller set, so the stored time is always the moment of
        // saving.
        historyData.readTime = System.currentTimeMillis()
        readHistory.insertHistorydata(historyData)
    }
}

/*
 * Room queries over the historydata table, where HistoryData rows are inserted and deleted, while
 * several reads return ReadHistory.
 */
package com.quarinex.`fun`.model.room.history

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface HistoryDao {
    @Query("SELECT * FROM historydata ORDER BY id DESC LIMIT  3 ")
    suspend fun queryHistory(): List<ReadHistory>
    /**
     * Has no limit or order despite the name.
     */
    @Query("SELECT * FROM historydata  ")
    suspend fun queryAllLimitHistory(): List<ReadHistory>


    @Query("SELECT * FROM historydata ORDER BY id DESC  ")
    suspend fun queryAllReadHistory(): List<ReadHistory>

    /**
     * The Transaction reads the parent row and its related videos consistently; the type query
     * below matches with LIKE, so wildcards in the argument apply.
     */
    @Transaction
    @Query("SELECT * FROM historydata WHERE id= :id ")
    suspend fun queryReadHistory(id: Long): ReadHistory?

    @Transaction
    @Query("SELECT * FROM historydata WHERE typeList Like :type ")
    suspend fun queryReadHistoryByType(type: String): List<ReadHistory>
    /**
     * Returns null when no title matches.
     */
    @Transaction
    @Query("SELECT * FROM historydata WHERE title=:title  ")
    suspend fun queryReadbytitle(title:String): ReadHistory?
    @Insert
    suspend   fun insertHistorydata(historydata: HistoryData):Long

    /**
     * Deletes by the primary key id.
     */
    @Delete
    suspend  fun deleteHistory(historydata: HistoryData)
    @Query("DELETE FROM historydata")
    suspend fun deleteAllHistory()
}

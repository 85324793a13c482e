/*
 * Suspending Room access to the favdata and videos tables. Favourite reads return ReadFav, which
 * pairs a row with its related videos, so those reads run inside a transaction. Videos are
 * inserted and deleted apart from their parent row.
 */
package com.quarinex.`fun`.model.room.fav

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface FavDao {



    @Transaction
    @Query("SELECT * FROM favdata")
    suspend fun queryAllReadFav(): List<ReadFav>

    /**
     * Returns null when no row has this id.
     */
    @Transaction
    @Query("SELECT * FROM favdata where id = :id")
    suspend fun queryReadFav(id: Long): ReadFav?

    @Transaction
    @Query("SELECT * FROM favdata where title = :title")
    suspend fun queryReadbytitle(title: String): ReadFav?

    @Transaction
    @Query("SELECT * FROM favdata where type = :type order by readTime desc")
    suspend fun queryReadFavByType(type: String?): List<ReadFav>

    /**
     * REPLACE swaps out any row that clashes on id or on the unique title; returns the inserted
     * row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFavdata(favdata: Favdata): Long

    @Delete
    suspend fun deleteFav(favdata: Favdata)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertvideos(videosData: VideosData): Long

    @Delete(entity = VideosData::class)
    suspend fun deleteVideo(videosData: VideosData)

    /**
     * Loads the videos whose favdataId equals the given id.
     */
    @Query("SELECT * FROM videos where favdataId = :videoid")
    suspend fun queryAllvideos(videoid: Long): List<VideosData>


}

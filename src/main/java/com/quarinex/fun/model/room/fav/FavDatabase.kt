/*
 * Room database of the favdata and videos tables at schema version 1, exposing FavDao.
 */
package com.quarinex.`fun`.model.room.fav

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [Favdata::class, VideosData::class],
    version = 1,
    exportSchema = false
)
abstract class FavDatabase : RoomDatabase() {
    abstract fun readFavDao(): FavDao
}

package com.quarinex.`fun`.model.room.history

import androidx.room.Database
import androidx.room.RoomDatabase

/**
 * Changing HistoryData's columns requires raising this version, plus a migration, else
 * RoomHistoryHelper drops the stored history.
 */
@Database(entities = [HistoryData::class],version =2, exportSchema =false)
abstract class HistoryDatabase:RoomDatabase() {

    abstract   fun readHistoryDao(): HistoryDao

    }

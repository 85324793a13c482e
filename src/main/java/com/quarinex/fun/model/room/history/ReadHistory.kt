/*
 * Pairs a HistoryData row with related VideosData rows, the shape the Transaction queries in
 * HistoryDao return.
 */
package com.quarinex.`fun`.model.room.history

import androidx.room.Embedded
import androidx.room.Relation
import com.quarinex.`fun`.model.room.fav.VideosData

data class ReadHistory( @Embedded var historydata:HistoryData,

        @Relation(parentColumn = "id", entityColumn = "id")
var videosData: List<VideosData>)

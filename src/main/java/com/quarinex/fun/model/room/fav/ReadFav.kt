package com.quarinex.`fun`.model.room.fav

import androidx.room.Embedded
import androidx.room.Relation

/**
 * One Favdata row plus the videos whose videoid equals its id.
 */
data class ReadFav(
    @Embedded
    var favdata: Favdata,
    @Relation(parentColumn = "id", entityColumn = "videoid")
    var videosData: MutableList<VideosData>
)

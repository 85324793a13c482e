package com.quarinex.`fun`.model.room.fav

import androidx.room.Embedded
import androidx.room.Relation

/**
 * One Favdata row plus the videos whose favdataId equals its id.
 */
data class ReadFav(
    @Embedded
    var favdata: Favdata,
    @Relation(parentColumn = "id", entityColumn = "favdataId")
    var videosData: MutableList<VideosData>
)

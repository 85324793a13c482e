package com.quarinex.`fun`.model.bean.homebean

import androidx.annotation.Keep
import com.quarinex.`fun`.model.beans.Seasons

/**
 * A series of the latest list (data/latest/series/data), the series counterpart of LatestMovie.
 */
@Keep
data class LatestSeries(
    val backdrop_path: String? = null,
    val id: Int? = null,
    val name: String? = null,
    val overview: String? = null,
    val poster_path: String? = null,
    val first_air_date: String? = null,
    val seasons: List<Seasons>? = null
)

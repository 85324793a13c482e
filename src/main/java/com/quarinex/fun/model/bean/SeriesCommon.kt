/*
 * Immutable data holder for one series; every field is nullable and defaults to null, so a partial
 * instance can be built.
 */
package com.quarinex.`fun`.model.bean

import androidx.annotation.Keep
import com.quarinex.`fun`.model.beans.Seasons

@Keep
data class SeriesCommon (
        val id: Int? = null,
        val name: String? = null,
        val overview: String? = null,
        val featured: Int? = null,
        val drm: String? = null,
        val header: Map<String, String>? = null,

        val vote_average: String? = null,
        val first_air_date: String? = null,
        val poster_path: String? = null,
        val backdrop_path: String? = null,
        val genreslist: List<String>? = null,

        val seasons: List<Seasons>? = null
)

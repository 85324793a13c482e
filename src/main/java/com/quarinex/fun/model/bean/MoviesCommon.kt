/*
 * Immutable record for one movie entry, carrying display data, optional request headers and a list
 * of video qualities.
 */
package com.quarinex.`fun`.model.bean

import androidx.annotation.Keep
import com.quarinex.`fun`.model.main.MainVideoQuality as Videos

/**
 * Every property is nullable with a null default; featured is an Int here but a String in
 * LiveTvCommon.
 */
@Keep
data class MoviesCommon(
    val id: Int? = null,
    val title: String? = null,
    val overview: String? = null,
    val featured: Int? = null,
    val drm: String? = null,
    val header: Map<String, String>? = null,
    val vote_average: String? = null,
    val release_date: String? = null,
    val poster_path: String? = null,
    val backdrop_path: String? = null,
    val genreslist: List<String>? = null,
    val videos: List<Videos>? = null,
    )

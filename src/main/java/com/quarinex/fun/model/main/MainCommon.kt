/*
 * Holds one item's fields as nullable strings, one nullable Int and nested genre, video and season
 * lists; every property defaults to null, so a missing value stays null and callers must check
 * before use.
 */
package com.quarinex.`fun`.model.main

import androidx.annotation.Keep

@Keep
data class MainCommon(
    val id: String? = null,
    val date: String? = null,
    val img: String? = null,
    val image: String? = null,
    val language: String? = null,
    val backdrop_path: String? = null,
    val overview: String? = null,
    val poster_path: String? = null,
    val release_date: String? = null,
    val tmdb_id: String? = null,
    val vote: String? = null,
    val title: String? = null,
    val headers: String? = null,
    val drm: String? = null,
    val link: String? = null,
    val type: String? = null,
    val featured: Int? = null,
    val genres: List<MainGenre>? = null,
    val videos: List<MainVideoQuality>? = null,
    val seasons: List<MainSeasons>? = null
)

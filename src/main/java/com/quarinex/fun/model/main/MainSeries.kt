/*
 * A series nests its genres and seasons, and each season nests MainEpisodes; every field here is
 * nullable.
 */
package com.quarinex.`fun`.model.main

import androidx.annotation.Keep

/**
 * tmdb_id and vote are held as strings, while featured is an Int.
 */
@Keep
data class MainSeries(

    val backdrop_path: String? = null,
    val overview: String? = null,
    val poster_path: String? = null,
    val release_date: String? = null,
    val tmdb_id: String? = null,
    val vote: String? = null,
    val title: String? = null,
    val genres: List<MainGenre>? = null,
    val featured: Int? = null,
    val seasons: List<MainSeasons>? = null
)

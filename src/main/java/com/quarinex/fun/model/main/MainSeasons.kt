/*
 * One season and its episodes; every field is nullable and defaults to null.
 */
package com.quarinex.`fun`.model.main

import androidx.annotation.Keep

@Keep
data class MainSeasons(

    val id: Int? = null,
    val name: String? = null,
    val overview: String? = null,
    val season_number: Int? = null,
    val episodes: List<MainEpisodes>? = null
)

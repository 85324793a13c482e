/*
 * Holds one episode's numbers, text and nested video list; each field is nullable and defaults to
 * null.
 */
package com.quarinex.`fun`.model.main

import androidx.annotation.Keep

@Keep
data class MainEpisodes(
    val id: Int? = null,
    val name: String? = null,
    val overview: String? = null,
    val poster_path: String? = null,
    val season_number: Int? = null,
    val episode_number: Int? = null,
    val videos: List<MainVideoQuality>? = null
)

/*
 * Describes one live TV entry with text, image paths, a link with optional DRM value and header
 * map, integer fields and genre names.
 */
package com.quarinex.`fun`.model.bean.homebean

import androidx.annotation.Keep

@Keep
data class LatestLiveTv(
    val id: Int? = null,
    val name: String? = null,
    val overview: String? = null,
    val poster_path: String? = null,
    val backdrop_path: String? = null,
    val link: String? = null,
    val drm: String? = null,
    val header: Map<String, String>? = null,
    val featured: Int? = null,
    val embed: Int? = null,
    val status: Int? = null,
    val live: Int? = null,
    val genreslist: List<String>? = null,
)

/*
 * Describes one movie with title, overview, image paths, a release date string, DRM and header
 * values, and videos typed as MainVideoQuality through the Videos alias.
 */
package com.quarinex.`fun`.model.bean.homebean

import androidx.annotation.Keep
import com.quarinex.`fun`.model.main.MainVideoQuality as Videos

@Keep
data class LatestMovie(
    val backdrop_path: String? = null,
    val id: Int? = null,
    val overview: String? = null,
    val drm: String? = null,
    val header: Map<String, String>? = null,
    val poster_path: String? = null,
    val release_date: String? = null,
    val title: String? = null,
    val videos: List<Videos>? = null
)

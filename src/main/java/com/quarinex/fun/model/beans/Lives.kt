/*
 * Describes one live entry: type, featured and genres are nullable with private setters, while the
 * overview, poster, title, headers, drm and link texts are read-only non-null String vals.
 */
package com.quarinex.`fun`.model.beans

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class Lives: Serializable {
    var type: String? = null
        private set
    var featured: Int? = null
        private set
    var genres: List<Genres>? = null
        private set
    val overview: String = ""
    val poster_path: String = ""
    val title: String = ""
    val headers: String = ""
    val drm: String = ""
    val link: String = ""
 }

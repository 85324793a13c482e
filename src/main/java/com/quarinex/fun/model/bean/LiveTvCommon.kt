/*
 * Immutable record for one live TV entry, with stream link, optional request headers and genre
 * names.
 */
package com.quarinex.`fun`.model.bean

import androidx.annotation.Keep

@Keep
data class LiveTvCommon(
    val id: Int? = null,
    val name: String? = null,
    val overview: String? = null,
    val link: String? = null,
    val drm: String? = null,
    val header: Map<String, String>? = null,
    val featured: String? = null,
    val live: String? = null,
    val poster_path: String? = null,
    val genreslist: List<String>? = null,
    )

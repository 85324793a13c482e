/*
 * Describes one live entry with every field optional: texts, a poster path, genres, and a stream
 * link with its headers and drm held as plain strings.
 */
package com.quarinex.`fun`.model.main

import androidx.annotation.Keep

@Keep
data class MainLive(
	val overview: String? = null,
	val poster_path: String? = null,
	val title: String? = null,
	val headers: String? = null,
	val drm: String? = null,
	val type: String? = null,
	val featured: Int? = null,
	val genres: List<MainGenre>? = null,
	val link: String? = null
)

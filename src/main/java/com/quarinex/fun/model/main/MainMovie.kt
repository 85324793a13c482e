/*
 * Describes a movie with release date, vote and TMDB id held as strings, plus genres and video
 * variants; every field defaults to null.
 */
package com.quarinex.`fun`.model.main

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class MainMovie(
	val backdrop_path: String? = null,
	val overview: String? = null,
	val poster_path: String? = null,
	val release_date: String? = null,
	val tmdb_id: String? = null,
	val vote: String? = null,
	val title: String? = null,
	val type: String? = null,
	val featured: Int? = null,
	val genres: List<MainGenre>? = null,
	val videos: List<MainVideoQuality>? = null
)

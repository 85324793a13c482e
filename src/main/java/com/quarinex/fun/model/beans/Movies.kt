/*
 * Describes one movie with nullable featured, genres, type and video fields, non-null tmdb_id and
 * vote starting at zero, and read-only non-null text fields.
 */
package com.quarinex.`fun`.model.beans

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class Movies : Serializable {
    var featured: Int? = null
        private set
    var genres: List<Genres>? = null
        private set
    /**
     * Not nullable, unlike in Series, so readers get zero rather than null when unset.
     */
    var tmdb_id: Long = 0L
        private set
    var vote: Double = 0.0
        private set
    var type: String? = null
        private set
    var videos: List<VideoQuality>? = null
        private set
    val backdrop_path: String =""
    val overview: String =""
    val poster_path: String =""
    val release_date: String =""
    val title: String =""

}

/*
 * Describes one series by artwork paths, tmdb_id, release date, vote, overview, title, genres,
 * featured value and a seasons list that nests Episodes. Every field is nullable, tmdb_id and vote
 * included, so readers must handle null for each.
 */
package com.quarinex.`fun`.model.beans

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class Series : Serializable {
    var backdrop_path: String? = null
        private set
    var seasons: List<Seasons>? = null
        private set
    var tmdb_id: Long? = null
        private set
    var release_date: String? = null
        private set
    var vote: Double? = null
        private set
    var overview: String? = null
        private set
    var poster_path: String? = null
        private set
    var title: String? = null
        private set
    var genres: List<Genres>? = null
        private set
    var featured: Int? = null
        private set
}

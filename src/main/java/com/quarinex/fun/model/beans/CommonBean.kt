/*
 * Holds one catalogue item whose fields span movies, series and live entries: artwork paths,
 * tmdb_id, vote, seasons, genres, stream link, headers, drm and video lists. Each property is
 * nullable, starts null and has a private setter, so other code can read it but not assign it.
 */
package com.quarinex.`fun`.model.beans

import java.io.Serializable

class CommonBean: Serializable {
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
    var headers: String? = null
        private set
    var title: String? = null
        private set
    var drm: String? = null
        private set
    var link: String? = null
        private set
    var image: String? = null
        private set
    var date: String? = null
        private set
    var img: String? = null
        private set
    var id: String? = null
        private set
    var type: String? = null
        private set
    var language: String? = null
        private set
    var genres: List<Genres>? = null
        private set
    var featured: Int? = null
        private set
    /**
     * Each VideoQuality carries its own link, headers and drm besides the top-level ones here.
     */
    var videos: List<VideoQuality>? = null
        private set
}

/*
 * Describes one episode of a season by its numbers, overview, poster, name and playable video
 * qualities. Each field is nullable, starts null and is only assignable inside the class.
 */
package com.quarinex.`fun`.model.beans

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class Episodes: Serializable {
    var season_number: Int? = null
        private set
    var overview: String? = null
        private set
    var id: Int? = null
        private set
    var episode_number: Int? = null
        private set
    var poster_path: String? = null
        private set
    var name: String? = null
        private set
    var videos: List<VideoQuality>? = null
        private set
}

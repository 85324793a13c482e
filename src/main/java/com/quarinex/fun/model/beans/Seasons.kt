/*
 * Describes one season by its episodes list, season number, name, overview and id, all nullable
 * and only assignable inside the class.
 */
package com.quarinex.`fun`.model.beans

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class Seasons: Serializable {
    var episodes: List<Episodes>? = null
        private set
    var season_number: Int? = null
        private set
    var name: String? = null
        private set
    var overview: String? = null
        private set
    var id: Int? = null
        private set
}

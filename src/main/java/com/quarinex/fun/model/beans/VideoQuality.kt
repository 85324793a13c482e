/*
 * Describes one playable source by link, headers, drm, id, language, server and an external_source
 * flag. All fields are nullable and only assignable inside the class.
 */
package com.quarinex.`fun`.model.beans

import androidx.annotation.Keep

import java.io.Serializable

@Keep
class VideoQuality : Serializable {
    var link: String? = null
        private set
    var headers: String? = null
        private set
    var drm: String? = null
        private set
    var id: String? = null
        private set
    var lang: String? = null
        private set
    var server: String? = null
        private set
    var external_source: Boolean? = null
        private set

}

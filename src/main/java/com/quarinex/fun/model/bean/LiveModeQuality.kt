/*
 * Serializable live stream option whose properties anyone can read but only code inside the class
 * can set. Properties that are never assigned stay null, and embed stays false.
 */
package com.quarinex.`fun`.model.bean

import java.io.Serializable

class LiveModeQuality : Serializable {
    var lang: String? = null
        private set

    var link: String? = null
        private set

    var embed: Boolean = false
        private set

    var server: String? = null
        private set
    var headers: Map<String, String>? = null
        private set

    var drm: String? = null
        private set
}

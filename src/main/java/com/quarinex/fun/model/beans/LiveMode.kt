/*
 * Describes a live mode by an on/off flag, a list of quality entries, and title, subtitle, image
 * URL and description texts.
 */
package com.quarinex.`fun`.model.beans

import com.quarinex.`fun`.model.bean.LiveModeQuality

import java.io.Serializable

class LiveMode : Serializable {
    /**
     * Starts false while every other field starts null; outside code can read it but not set it.
     */
    var LiveModeEnable: Boolean = false
        private set
    var liveModeVideos: List<LiveModeQuality>? = null
        private set
    var LiveModeTitle: String? = null
        private set
    var LiveModeSubTitle: String? = null
        private set
    var LiveModeImageUrl: String? = null
        private set
    var LiveModeDesc: String? = null
        private set
}

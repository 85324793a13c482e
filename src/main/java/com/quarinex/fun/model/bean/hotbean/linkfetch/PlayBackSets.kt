/*
 * Each entry is one playback option; Gson maps snake_case JSON keys onto these fields, and only
 * licenceUrl is declared nullable with a default.
 */
package com.quarinex.`fun`.model.bean.hotbean.linkfetch

import com.google.gson.annotations.SerializedName

data class PlayBackSets(
    @SerializedName("tags_combination") val tagsCombination: String,
    @SerializedName("playback_url") val playbackUrl: String,
    @SerializedName("licence_url") val licenceUrl: String? = null,
    @SerializedName("playback_cdn_type") val playbackCDNType: String,
    @SerializedName("token_algorithm") val tokenAlgorithm: String
)

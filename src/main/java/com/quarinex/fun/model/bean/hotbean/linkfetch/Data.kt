/*
 * Gson maps the JSON key playback_sets onto playBackSets, a non-null list.
 */
package com.quarinex.`fun`.model.bean.hotbean.linkfetch

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("playback_sets") val playBackSets: List<PlayBackSets>
)

/*
 * Response root: Gson reads the data key into Data, which holds the playback sets.
 */
package com.quarinex.`fun`.model.bean.hotbean.linkfetch

import com.google.gson.annotations.SerializedName

data class `linkgen`(
    @SerializedName("data") val data: Data
)

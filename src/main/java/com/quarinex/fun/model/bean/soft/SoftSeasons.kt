/*
 * Shares most SoftList fields, adds episodeCount as a string, and lacks type and istype.
 */
package com.quarinex.`fun`.model.bean.soft

import androidx.annotation.Keep

/**
 * Keep shields these names from code shrinking.
 */
@Keep
data class SoftSeasons(
    val description: String? = null,
    val genres: MutableList<String>? = null,
    val id: Int? = null,
    val language: String? = null,
    val episodeCount: String? = null,
    val pcVodLabel: String? = null,
    val portrait_thumb: String? = null,
    val thumbnail: String? = null,
    val title: String? = null
)

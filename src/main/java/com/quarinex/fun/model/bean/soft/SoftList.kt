/*
 * Holds one list entry; every field is nullable and null by default.
 */
package com.quarinex.`fun`.model.bean.soft

import androidx.annotation.Keep

/**
 * Unlike SoftSeasons, genres here is a read-only List.
 */
@Keep
data class SoftList(
    val description: String? = null,
    val genres: List<String>? = null,
    val id: Int? = null,
    val language: String? = null,
    val pcVodLabel: String? = null,
    val portrait_thumb: String? = null,
    val thumbnail: String? = null,
    val type: String? = null,
    val istype: String? = null,
    val title: String? = null
)

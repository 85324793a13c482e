/*
 * Holds one episode record; all fields are nullable with null defaults.
 */
package com.quarinex.`fun`.model.bean.soft

import androidx.annotation.Keep

/**
 * id is an Int, while episodeNumber and year stay strings.
 */
@Keep
data class SoftEpisodes(
    val id: Int? = null,
    val title: String? = null,
    val link: String? = null,
    val description: String? = null,
    val episodeTitle: String? = null,
    val episodeNumber: String? = null,
    val year: String? = null,
    val thumbnail: String? = null
)

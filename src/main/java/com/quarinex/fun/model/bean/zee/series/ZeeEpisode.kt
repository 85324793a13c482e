/*
 * Describes one episode by number, genres, id, image URL and title, each nullable and null when
 * absent.
 */
package com.quarinex.`fun`.model.bean.zee.series

import androidx.annotation.Keep

import com.quarinex.`fun`.model.bean.zee.ZeeGenre

@Keep
class ZeeEpisode(
    val episode_number: Int? = null,
    val genres:  List<ZeeGenre>? = null,
    val id: String? = null,
    val image_url: String? = null,
    val title: String? = null
)

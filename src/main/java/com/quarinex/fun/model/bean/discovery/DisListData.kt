/*
 * Describes one discovery listing entry, with its title, description, episode count, season
 * numbers and images; every property is nullable and defaults to null.
 */
package com.quarinex.`fun`.model.bean.discovery

import androidx.annotation.Keep

@Keep
class DisListData(
    val alternateId: String? = null,
    val description: String? = null,
    val episodeCount: Int? = null,
    val id: String? = null,
    val image: List<DisListImage?>? = null,
    val seasonNumbers: List<String?>? = null,
    val title: String? = null

)

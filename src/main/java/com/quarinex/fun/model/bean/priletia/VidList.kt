/*
 * Holds one listed video's id, date, image, link, title and type as nullable strings that default
 * to null.
 */
package com.quarinex.`fun`.model.bean.priletia

import androidx.annotation.Keep

@Keep
data class VidList(
    val id: String? = null,
    val date: String? = null,
    val img: String? = null,
    val link: String? = null,
    val title: String? = null,
    val type: String? = null,
)

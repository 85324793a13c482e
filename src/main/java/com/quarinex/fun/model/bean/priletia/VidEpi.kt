/*
 * Holds one episode's image, link, title and date, all nullable and defaulting to null.
 */
package com.quarinex.`fun`.model.bean.priletia

import androidx.annotation.Keep

@Keep
data class VidEpi(
    val img: String? = null,
    val link: String? = null,
    val title: String? = null,
    val date: String? = null,
)

/*
 * One video source, with server, link, language, drm and headers as nullable strings, and an
 * external_source flag.
 */
package com.quarinex.`fun`.model.main

import androidx.annotation.Keep

@Keep
data class MainVideoQuality(
    val id: String? = null,
    val server: String? = null,
    val link: String? = null,
    val lang: String? = null,
    val drm: String? = null,
    val external_source: Boolean? = null,
    val headers: String? = null
)

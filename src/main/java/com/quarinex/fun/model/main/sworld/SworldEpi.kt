/*
 * Episode entry with nullable link, image, title, episode label and duration, all defaulting to
 * null.
 */
package com.quarinex.`fun`.model.main.sworld

import androidx.annotation.Keep

@Keep
data class SworldEpi(
    val link: String? = null,
    val img: String? = null,
    val title: String? = null,
    val episode: String? = null,
    val duration: String? = null
)

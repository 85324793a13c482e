/*
 * Genre entry with a nullable id, image and title; @Keep protects it from shrinking.
 */
package com.quarinex.`fun`.model.main.sworld

import androidx.annotation.Keep

@Keep
data class SworldGenre(
    val id: String? = null,
    val img: String? = null,
    val title: String? = null
)

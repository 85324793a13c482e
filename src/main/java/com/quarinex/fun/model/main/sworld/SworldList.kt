/*
 * List item with a nullable link, image and title, each defaulting to null.
 */
package com.quarinex.`fun`.model.main.sworld

import androidx.annotation.Keep

@Keep
data class SworldList(
    val link: String? = null,
    val img: String? = null,
    val title: String? = null
)

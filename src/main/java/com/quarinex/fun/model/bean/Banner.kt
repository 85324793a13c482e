/*
 * Immutable record of a banner's fields, kept intact by @Keep against code shrinking.
 */
package com.quarinex.`fun`.model.bean

import androidx.annotation.Keep

@Keep
data class Banner(
    val desc: String,
    val id: Int,
    val imagePath: String,
    val isVisible: Int,
    val order: Int,
    val title: String,
    val type: Int,
    val url: String
)

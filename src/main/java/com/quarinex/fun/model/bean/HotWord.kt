/*
 * Immutable hot-word record holding an id, name, link, order and visible value.
 */
package com.quarinex.`fun`.model.bean

import androidx.annotation.Keep

@Keep
data class HotWord(
    val id: Int,
    val link: String,
    val order: Int,
    val name: String,
    val visible: Int
)

/*
 * Immutable record of a frequently used link, kept from code shrinking.
 */
package com.quarinex.`fun`.model.bean

import androidx.annotation.Keep

@Keep
data class Frequently(
    val icon: String,
    val id: Int,
    val name: String,
    val link: String,
    val order: Int,
    val visible: Int
)

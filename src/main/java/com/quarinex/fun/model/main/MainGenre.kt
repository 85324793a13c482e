/*
 * Pairs a nullable numeric id with a nullable label, both defaulting to null.
 */
package com.quarinex.`fun`.model.main

import androidx.annotation.Keep

@Keep
data class MainGenre(
    val id: Int? = null,
    val label: String? = null
)

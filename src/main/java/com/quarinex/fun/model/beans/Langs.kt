/*
 * Pairs a language id with its label; both default to null.
 */
package com.quarinex.`fun`.model.beans

import androidx.annotation.Keep

@Keep
class Langs(
    val id: String? = null,
    val label: String? = null
)

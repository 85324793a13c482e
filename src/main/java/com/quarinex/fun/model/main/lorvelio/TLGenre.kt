/*
 * Genre entry with a nullable id and title, both defaulting to null.
 */
package com.quarinex.`fun`.model.main.lorvelio

import androidx.annotation.Keep

@Keep
data class TLGenre(
    val id: String? = null,
    val title: String? = null,
    )

/*
 * Holds one genre as id, label, created_at and updated_at, all nullable and defaulting to null.
 */
package com.quarinex.`fun`.model.bean.homebean

import androidx.annotation.Keep

@Keep
data class Genre(
    val id: Int? = null,
    val label: String? = null,
    val created_at: String? = null,
    val updated_at: String? = null
)

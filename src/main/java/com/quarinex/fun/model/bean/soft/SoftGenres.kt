/*
 * Pairs a string id with a name, both null by default.
 */
package com.quarinex.`fun`.model.bean.soft

import androidx.annotation.Keep

@Keep
data class SoftGenres(
    val id: String? = null,
    val name: String? = null
)

/*
 * Pairs a genre id with a value; as a plain class rather than a data class, it compares by
 * identity.
 */
package com.quarinex.`fun`.model.bean.zee

import androidx.annotation.Keep

@Keep
class ZeeGenre (
    val id: String? = null,
    val value: String? = null
)

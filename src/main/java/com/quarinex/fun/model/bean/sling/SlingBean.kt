/*
 * Holds one item's fields; each is nullable and defaults to null.
 */
package com.quarinex.`fun`.model.bean.sling

import androidx.annotation.Keep

/**
 * Keep shields these names from code shrinking.
 */
@Keep
data class SlingBean(
    val genre: MutableList<String>? = null,
    val id: String? = null,
    val image: String? = null,
    val language: String? = null,
    val title: String? = null
)

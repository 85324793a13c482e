/*
 * Named group, keyed by cid, holding a mutable list of Article entries.
 */
package com.quarinex.`fun`.model.bean

import androidx.annotation.Keep

@Keep
data class Navigation(
        val cid: Int,
        val name: String,
        val articles: MutableList<Article>
)

/*
 * Pairs a point-rank summary with one paginated list of Article entries.
 */
package com.quarinex.`fun`.model.bean

import androidx.annotation.Keep

@Keep
data class Shared (
        val coinInfo: PointRank,
        val shareArticles: Pagination<Article>
)

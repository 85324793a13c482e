/*
 * Generic page of results with its position and totals; out T lets Pagination<Sub> pass as
 * Pagination<Super>.
 */
package com.quarinex.`fun`.model.bean

import androidx.annotation.Keep

@Keep
data class Pagination<out T>(
    val offset: Int,
    val size: Int,
    val total: Int,
    val pageCount: Int,
    val curPage: Int,
    val over: Boolean,
    val data: List<T>
)

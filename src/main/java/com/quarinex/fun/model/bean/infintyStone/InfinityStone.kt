/*
 * Holds one page of items of type T together with its paging numbers: current and last page, page
 * size, item range and total.
 */
package com.quarinex.`fun`.model.bean.infintyStone

data class InfinityStone<T>(
    val current_page: Int,
    val from: Int,
    val last_page: Int,
    val per_page: Int,
    val to: Int,
    val total: Int,
    val data :List<T>
)

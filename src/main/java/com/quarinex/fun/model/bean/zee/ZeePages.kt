/*
 * Holds one page of generic items along with its page number, page size and total count, all
 * non-null.
 */
package com.quarinex.`fun`.model.bean.zee

data class ZeePages<T>(
    val items: List<T>, val page: Int, val page_size: Int, val total: Int
)

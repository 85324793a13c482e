/*
 * One page of items; page counts are nullable, but data must be given.
 */
package com.quarinex.`fun`.model.main

data class MainPagination<T>(

    val page: Int? = null,
    val per_page: Int? = null,
    val next_page: Int? = null,
    val total: Int? = null,
    val total_pages: Int? = null,
    val data: List<T>
)

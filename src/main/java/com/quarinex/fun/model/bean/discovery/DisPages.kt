/*
 * Holds a non-null list of possibly null DataDis items; as a data class, it is compared by value.
 */
package com.quarinex.`fun`.model.bean.discovery

data class DisPages(
    val data: List<DataDis?>
)

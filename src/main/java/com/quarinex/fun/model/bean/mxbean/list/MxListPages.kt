/*
 * Generic wrapper holding one page's non-null items list of element type T.
 */
package com.quarinex.`fun`.model.bean.mxbean.list

data class MxListPages<T>(
    val items: List<T>,
)

/*
 * Generic wrapper holding a non-null tabs list of element type T.
 */
package com.quarinex.`fun`.model.bean.mxbean.tvshow

data class EpiPages<T>(
    val tabs: List<T>,
)

/*
 * Generic wrapper that holds a single non-null list of items under the name all.
 */
package com.quarinex.`fun`.model.bean.zee

data class VelsaToData<T>(
    val all: List<T>
)

/*
 * Wraps search data; apiZeeData throws NullPointerException when it is null.
 */
package com.quarinex.`fun`.model.api

import androidx.annotation.Keep

@Keep
data class ZeepySearchApiResult<T>(private val all: T) {
    fun apiZeeData(): T {
        return all!!
    }

}

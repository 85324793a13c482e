/*
 * Unwraps a bare payload, throwing ApiException with code 0 when data is null.
 */
package com.quarinex.`fun`.model.api

import androidx.annotation.Keep

@Keep
data class DisApiResult<out T>(private val data: T?) {
    fun apiData() = data ?: throw ApiException(0, "data not fetched")
}

/*
 * Response envelope whose apiData returns data only when errorCode is 0, otherwise throwing
 * ApiException.
 */
package com.quarinex.`fun`.model.api

import androidx.annotation.Keep

@Keep
data class ApiResult<out T>(val errorCode: Int,
                            val errorMsg: String,
                            private val data: T?) {
    fun apiData(): T {
        if (errorCode != 0 || data == null) throw ApiException(errorCode, errorMsg)
        return data
    }
}

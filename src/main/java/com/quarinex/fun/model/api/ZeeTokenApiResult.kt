/*
 * Wraps a token value; apiToken throws NullPointerException when it is null.
 */
package com.quarinex.`fun`.model.api

import androidx.annotation.Keep

@Keep
data class ZeeTokenApiResult<T>(private val token: T) {
    fun apiToken(): T {
        return token!!
    }

}

/*
 * Carries a server error code and message; both properties are mutable.
 */
package com.quarinex.`fun`.model.api

class ApiException(var code: Int, override var message: String) : RuntimeException()

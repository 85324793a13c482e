/*
 * Wraps a single search query string in an immutable value type.
 */
package com.quararia.opensubtitlesandroid.models

data class QueryParameters(
        val query: String
)

/*
 * Pairs a streaming type string with its url; both are nullable and default to null.
 */
package com.quarinex.`fun`.model.bean.discovery

import androidx.annotation.Keep

@Keep
class StreamingDis(
    val type: String? = null,
    val url: String? = null
)

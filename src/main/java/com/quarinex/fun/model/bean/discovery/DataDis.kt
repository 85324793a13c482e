/*
 * Wraps one discovery item as an id, a type string and its Attributes, each nullable.
 */
package com.quarinex.`fun`.model.bean.discovery

import androidx.annotation.Keep

@Keep
class DataDis(
    val attributes: Attributes? = null,
    val id: String? = null,
    val type: String? = null
)

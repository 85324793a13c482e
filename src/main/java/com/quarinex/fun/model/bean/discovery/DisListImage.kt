/*
 * Pairs an image id with its src string; both default to null.
 */
package com.quarinex.`fun`.model.bean.discovery

import androidx.annotation.Keep

@Keep
class DisListImage(
    val id: String? = null,
    val src: String? = null
)

/*
 * Holds one explore entry; image alone has no default and must always be given, non-null.
 */
package com.quarinex.`fun`.model.bean.homebean

import androidx.annotation.Keep

@Keep
data class Explore(
    val link : String? = null,
    val tvlink: String? = null,
    val type: String? = null,
    val image: String,
    val color: String? = null,
    val name:String? = null,
    val desc: String? = null
)

/*
 * Holds an explore entry's text, image and link fields, which are all nullable and default to null
 * so any of them may be absent.
 */
package com.quarinex.`fun`.model.bean

import androidx.annotation.Keep

@Keep
class ExploreBean constructor(
    val color: String? = null,
    val data: String? = null,
    val desc: String? = null,
    val shortinfo: String? = null,
    val id: String? = null,
    val image: String? = null,
    val link: String? = null,
    val name: String? = null,
    val type: String? = null,
    val tvlink: String? = null
)

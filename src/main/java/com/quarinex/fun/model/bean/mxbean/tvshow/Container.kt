/*
 * Identifies one entry inside a Tab by id and title, both nullable.
 */
package com.quarinex.`fun`.model.bean.mxbean.tvshow

import androidx.annotation.Keep

@Keep
class Container(
    val id: String? = null,
    val title: String? = null,
)

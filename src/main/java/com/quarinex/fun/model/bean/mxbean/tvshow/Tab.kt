/*
 * Lists the Container entries of one tab; the list itself may be null.
 */
package com.quarinex.`fun`.model.bean.mxbean.tvshow

import androidx.annotation.Keep

@Keep
class Tab(
    val containers: List<Container>? = null,
)

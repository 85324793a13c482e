/*
 * Has the same shape as MxPages but fixes its items to MxBean; as a data class it gains generated
 * equals and copy.
 */
package com.quarinex.`fun`.model.bean.mxbean

import androidx.annotation.Keep

@Keep
data class MxSearchItem(val next: String? = null, val items: List<MxBean>)

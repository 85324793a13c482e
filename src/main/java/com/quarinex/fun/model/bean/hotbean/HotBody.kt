/*
 * Outermost wrapper: the nullable body leads to HotBodyData, then HotResults.
 */
package com.quarinex.`fun`.model.bean.hotbean

import androidx.annotation.Keep

@Keep
data class HotBody<T>(
    val body: HotBodyData? = null
)

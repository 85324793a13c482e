/*
 * Wraps a required list of sections whose element type T is chosen by the caller.
 */
package com.quarinex.`fun`.model.bean.mxbean

import androidx.annotation.Keep

@Keep
class MxSearch<T>(
        val sections :  List<T>
)

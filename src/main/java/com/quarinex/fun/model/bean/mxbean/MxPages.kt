/*
 * Holds a required list of items of type T plus an optional next string, which defaults to null.
 */
package com.quarinex.`fun`.model.bean.mxbean

import androidx.annotation.Keep

@Keep
class MxPages<T>(val next: String? = null, val items: List<T>)

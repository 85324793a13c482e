/*
 * Holds three optional strings, base, high and main, each null by default; Stream uses this type
 * for both its dash and hls fields.
 */
package com.quarinex.`fun`.model.bean.mxbean

import androidx.annotation.Keep

@Keep
class Dash(val base: String? = null, val high: String? = null, val main: String? = null)

/*
 * Pairs an optional url with an optional type string, both null by default; MxBean keeps a list of
 * these.
 */
package com.quarinex.`fun`.model.bean.mxbean

import androidx.annotation.Keep

@Keep
class ImageInfo(val url: String? = null, val type: String? = null)

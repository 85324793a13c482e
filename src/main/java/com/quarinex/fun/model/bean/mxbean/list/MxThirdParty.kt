/*
 * Holds a provider name with its DASH and HLS stream URLs, all nullable.
 */
package com.quarinex.`fun`.model.bean.mxbean.list

import androidx.annotation.Keep

@Keep
class MxThirdParty(
    val dashUrl: String? = null,
    val hlsUrl: String? = null,
    val name: String? = null,
)

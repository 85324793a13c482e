/*
 * Groups the playback data of an MxBean: dash and hls both use Dash, altBalaji and thirdParty both
 * use ThirdParty, next to a drm flag and plain strings; every field defaults to null.
 */
package com.quarinex.`fun`.model.bean.mxbean

import androidx.annotation.Keep

@Keep
class Stream(
    val dash: Dash? = null,
    val hls: Dash? = null,
    val drmProtect: Boolean? = null,
    val videoHash: String? = null,
    val adTagProvider: String? = null,
    val altBalaji: ThirdParty? = null,
    val thirdParty: ThirdParty? = null,
    val provider: String? = null
)

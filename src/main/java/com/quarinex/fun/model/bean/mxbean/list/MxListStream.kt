/*
 * Groups the playback sources of one MxListItem as Dash entries and MxThirdParty links.
 */
package com.quarinex.`fun`.model.bean.mxbean.list

import androidx.annotation.Keep
import com.quarinex.`fun`.model.bean.mxbean.Dash

@Keep
class MxListStream(
    val adTagProvider: String? = null,
    val dash: Dash? = null,
    val drmProtect: Boolean? = null,
    val hls: Dash? = null,
    val mxplay: Dash? = null,
    val altBalaji: MxThirdParty? = null,
    val provider: String? = null,
    val thirdParty: MxThirdParty? = null,
    val videoHash: String? = null,
)

/*
 * Holds an optional dashUrl and an optional hlsUrl, both null by default; Stream uses it for two
 * fields.
 */
package com.quarinex.`fun`.model.bean.mxbean

data class ThirdParty(
    val dashUrl: String? = null,
    val hlsUrl: String? = null
)

/*
 * Describes one playable live-mode variant; unlike MainLive, headers here are a key-value map, and
 * embed defaults to false.
 */
package com.quarinex.`fun`.model.main

import androidx.annotation.Keep

@Keep
data class MainLiveModeQuality(
	val link: String? = null,
	val server: String? = null,
	val lang: String? = null,
	val drm: String? = null,
	val embed: Boolean = false,
	val headers: Map<String, String>? = null
)

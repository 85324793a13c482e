/*
 * Groups a live-mode flag, image and texts with its playable quality variants; the flag defaults
 * to false and everything else to null.
 */
package com.quarinex.`fun`.model.main

import androidx.annotation.Keep

@Keep
data class MainLiveMode(
	val LiveModeEnable: Boolean = false,
	val LiveModeImageUrl: String? = null,
	val LiveModeTitle: String? = null,
	val liveModeVideos: List<MainLiveModeQuality>? = null,
	val LiveModeSubTitle: String? = null,
	val LiveModeDesc: String? = null
)

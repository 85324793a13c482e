/*
 * Holds the details of one discovery item: episode and season numbers, texts, a video type and its
 * streaming entries.
 */
package com.quarinex.`fun`.model.bean.discovery

import androidx.annotation.Keep

/**
 * Every property defaults to null, so any of them may be absent.
 */
@Keep
class Attributes(
    val episodeNumber: Int? = null,
    val longDescription: String? = null,
    val name: String? = null,
    val seasonNumber: Int? = null,
    val token: String? = null,
    val videoType: String? = null,
    val streaming: List<StreamingDis?>? = null
)

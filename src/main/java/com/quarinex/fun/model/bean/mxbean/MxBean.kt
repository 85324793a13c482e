/*
 * Describes one item through text fields, genre and language lists, an image list and a Stream;
 * every field is nullable and defaults to null, so any of them may be absent.
 */
package com.quarinex.`fun`.model.bean.mxbean

import androidx.annotation.Keep

@Keep
class MxBean(
    val description: String? = null,
    val genres: List<String>? = null,
    val id: String? = null,
    val imageInfo: List<ImageInfo>? = null,
    val languages: List<String>? = null,
    val stream: Stream? = null,
    val title: String? = null,
    val type: String? = null
)

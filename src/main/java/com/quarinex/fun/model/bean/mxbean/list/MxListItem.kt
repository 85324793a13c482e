/*
 * Describes one listed media item, joining its genres, languages and images to an MxListStream of
 * playback sources.
 */
package com.quarinex.`fun`.model.bean.mxbean.list

import androidx.annotation.Keep
import com.quarinex.`fun`.model.bean.mxbean.ImageInfo

@Keep
class MxListItem(
    val genres: List<String>? = null,
    val id: String? = null,
    val imageInfo: List<ImageInfo>? = null,
    val languages: List<String>? = null,
    val stream: MxListStream? = null,
    val title: String? = null,
    val type: String? = null,
)

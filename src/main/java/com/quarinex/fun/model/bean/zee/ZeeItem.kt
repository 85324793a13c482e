/*
 * Describes one item: a title, several image fields, a subtype string, a numeric asset type, and
 * nullable lists of ZeeGenre entries and language strings, all defaulting to null.
 */
package com.quarinex.`fun`.model.bean.zee

import androidx.annotation.Keep

@Keep
class ZeeItem (
    val asset_subtype: String? = null,
    val asset_type: Int? = null,
    val cover_image: String? = null,
    val image_url: String? = null,
    val genres: List<ZeeGenre>? = null,
    val id: String? = null,
    val languages: List<String>? = null,
    val list_image: String? = null,
    val title: String? = null,
)

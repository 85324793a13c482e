/*
 * Holds four optional strings, each null by default; as a plain class, equality compares identity,
 * not fields.
 */
package com.quarinex.`fun`.model.bean

import androidx.annotation.Keep

@Keep
class SearchFind (
        val title: String? = null,
        val id: String? = null,
        val color: String? = null,
        val imagePath: String? = null )

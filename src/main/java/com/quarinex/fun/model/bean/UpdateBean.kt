/*
 * Immutable holder for update details; version_code is kept as a string, and every field may be
 * null.
 */
package com.quarinex.`fun`.model.bean

import androidx.annotation.Keep

@Keep
data class UpdateBean (
        val apk_url: String? = null,
        val is_skipable: Boolean? = null,
        val version_code: String? = null,
        val version_name: String? = null,
        val whats_new: String? = null )

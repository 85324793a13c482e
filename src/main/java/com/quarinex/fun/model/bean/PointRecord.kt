/*
 * Immutable data holder for one points entry; @Keep stops code shrinking from removing or renaming
 * it.
 */
package com.quarinex.`fun`.model.bean

import androidx.annotation.Keep

@Keep
data class PointRecord (
        val coinCount: Int,
        val date: Long,
        val desc: String,
        val id: Int,
        val reason: String,
        val type: Int,
        val userId: Int,
        val userName: String
)

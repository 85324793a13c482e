/*
 * Holds one user's account record as an immutable data class; every field is non-null, and
 * equality compares all fields.
 */
package com.quarinex.`fun`.model.bean

import androidx.annotation.Keep

@Keep
data class UserInfo(
    val admin: Boolean,
    val email: String,
    val icon: String,
    val id: Int,
    val nickname: String,
    val password: String,
    val publicName: String,
    val token: String,
    val type: Int,
    val username: String,
    val collectIds: List<Long>,
    val chapterTops: List<Any>
)

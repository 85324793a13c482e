package com.quarinex.`fun`.model.store

import com.google.gson.Gson
import com.quarinex.`fun`.App
import com.quarinex.`fun`.common.core.getSpValue
import com.quarinex.`fun`.common.core.putSpValue
import com.quarinex.`fun`.model.bean.UserInfo

/** The signed-in user, kept as JSON in SharedPreferences. */
object UserInfoStore {
    private const val SP_USER_INFO = "sp_user_info"
    private const val KEY_USER_INFO = "userInfo"

    fun getUserInfo(): UserInfo? = getSpValue(SP_USER_INFO, App.instance, KEY_USER_INFO, "")
        .takeIf { it.isNotEmpty() }?.let { Gson().fromJson(it, UserInfo::class.java) }

    fun clearUserInfo() = putSpValue(SP_USER_INFO, App.instance, KEY_USER_INFO, "")
}

fun isLogin() = UserInfoStore.getUserInfo() != null

package com.quarinex.`fun`.ui.main

import android.app.Activity
import android.content.pm.PackageManager
import com.quarinex.`fun`.common.core.ActivityHelper
import core.AppContextHolder

/** MainActivity's second back press: leaves the app by finishing every open activity it declares. */
object ExitHelper {
    fun exit() {
        val context = AppContextHolder.context
        val declared = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_ACTIVITIES).activities
        ActivityHelper.finish(*declared.map { Class.forName(it.name).asSubclass(Activity::class.java) }.toTypedArray())
    }
}

package com.quarinex.`fun`.ui.splash

import android.content.Intent
import com.quarinex.`fun`.common.core.ActivityHelper
import core.AppContextHolder

object LaunchMainRunnable : Runnable {
    override fun run() {
        try {
            // MainActivity (com.quarinex.fun.ui.main) compiles only with its tab fragments: until then it is started by name
            AppContextHolder.context.startActivity(Intent().setClassName(AppContextHolder.context, "com.quarinex.fun.ui.main.MainActivity").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

            ActivityHelper.finish(SplashActivity::class.java)
        } catch (e: Exception) {
            println("Oops Something went wrong")
        }
    }
}

/*
 * Opens the main screen and then finishes the splash screen; an exception from either step is
 * caught and printed rather than thrown.
 */
package com.quarinex.`fun`.ui.splash

import com.quarinex.`fun`.common.core.ActivityHelper
import com.quarinex.`fun`.ui.main.MainActivity

object LaunchMainRunnable : Runnable {
    override fun run() {
        try {
            ActivityHelper.startActivity(MainActivity::class.java)

            ActivityHelper.finish(SplashActivity::class.java)
        } catch (e: Exception) {
            println("Oops Something went wrong")
        }
    }
}

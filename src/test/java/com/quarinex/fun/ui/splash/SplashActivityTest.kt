package com.quarinex.`fun`.ui.splash

import android.content.pm.PackageInfo
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launcher: refuses to go on beside a capture tool, else opens the main screen when its countdown ends. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun startedMain() = generateSequence { shadowOf(app).nextStartedActivity }
        .any { it.component?.className == "com.quarinex.fun.ui.main.MainActivity" }

    private fun runSplash(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        return splash
    }

    @Test
    fun theCountdownStartsTheMainScreen() {
        val splash = runSplash()
        assertTrue(startedMain())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aCaptureToolStopsTheStart() = assertRefusedBeside("col.guoshi.httpcanary")

    @Test
    fun aRootManagerStopsTheStart() = assertRefusedBeside("com.topjohnwu.magisk")

    private fun assertRefusedBeside(packageName: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { this.packageName = packageName })
        val splash = runSplash()
        assertTrue(splash.isFinishing)
        assertFalse(startedMain())
    }
}

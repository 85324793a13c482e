package com.quarinex.`fun`.ui.splash

import android.content.pm.PackageInfo
import android.os.Looper
import app.Screens
import app.cards.HomeFragment
import app.collection.MyCollectionFragment
import app.priletia.PrileTiaFragment
import app.profile.ProfileFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quarinex.`fun`.ui.main.MainActivity
import com.quarinex.pro.R
import explore.ExploreTabFragment
import org.junit.Assert.assertEquals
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
    fun theMainScreenSwitchesBetweenItsFiveTabs() {
        Screens.returningUser()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        val tabs = listOf(R.id.home to HomeFragment::class.java, R.id.priletia to PrileTiaFragment::class.java,
            R.id.soft to ExploreTabFragment::class.java, R.id.collection to MyCollectionFragment::class.java,
            R.id.mine to ProfileFragment::class.java)
        assertEquals(5, nav.menu.size())
        // there and back again: a tab shown before is shown again, not added twice
        for ((id, type) in tabs + tabs.reversed()) {
            nav.selectedItemId = id
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(type), main.supportFragmentManager.fragments.filter { it.isAdded && !it.isHidden }.map { it.javaClass })
        }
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

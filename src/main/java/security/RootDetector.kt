package security

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.io.File

/** The Splash's root check: a test-keys build, an `su` binary where rooted Android devices keep it, or a root manager app. */
object RootDetector {
    private val suFolders = listOf("/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/system/bin/failsafe/",
        "/data/local/", "/data/local/bin/", "/data/local/xbin/", "/su/bin/")
    private val rootManagers = listOf("eu.chainfire.supersu", "com.topjohnwu.magisk", "com.koushikdutta.superuser", "com.noshufou.android.su")

    @JvmStatic
    fun isRooted(context: Context): Boolean =
        Build.TAGS?.contains("test-keys") == true || suFolders.any { File(it + "su").exists() } ||
            rootManagers.any { isInstalled(context.packageManager, it) }

    private fun isInstalled(manager: PackageManager, packageName: String) = try {
        manager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

package app.result

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.format.Formatter
import java.io.File

/** Opens a web page in the browser; measures and clears the cache folders (settings' "Clear cache"). */
object Navigator {
    fun openWebPage(activity: Activity, webUrl: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
    }

    /** The size of the cache folders (the external one while mounted), e.g. "1.2 MB". */
    fun getCacheSize(context: Context): String {
        var size = sizeOf(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            size += sizeOf(context.externalCacheDir)
        }
        return Formatter.formatFileSize(context, size)
    }

    fun deleteDir(dir: File?): Boolean = dir?.deleteRecursively() ?: false

    private fun sizeOf(dir: File?): Long = dir?.walk()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
}

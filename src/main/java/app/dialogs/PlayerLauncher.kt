package app.dialogs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.garvatia.player.PlayerActivity
import download.DownloadInfo

/**
 * Starts one video: the app's player (PlayerActivity, type "movie") for a link, or, for an
 * external link, whichever app the system offers for it. ResolveCallback dismisses [loadingDialog]
 * once a link has been resolved.
 */
object PlayerLauncher {
    @JvmField
    var loadingDialog = LoadingDialog()

    /** Plays [url] in the player; [image] (the poster) is not shown by the player. */
    @JvmStatic
    fun launchUrl(activity: Activity, url: String?, headers: Map<*, *>? = null, title: String? = null,
                  image: String? = null, drm: String? = null) {
        val intent = Intent(activity, PlayerActivity::class.java)
            .putExtra("mediaUri", url).putExtra("title", title).putExtra("type", "movie").putExtra("drmuri", drm)
        if (headers != null) intent.putExtra("headers", HashMap(headers))
        activity.startActivity(intent)
    }

    /** Java's form of a default-argument call: every default is null, so the mask changes nothing. */
    @JvmStatic
    fun launchUrl(activity: Activity, url: String?, headers: Map<*, *>?, title: String?, image: String?, drm: String?, mask: Int) =
        launchUrl(activity, url, headers, title, image, drm)

    /** Plays a resolved link, sending its host cookie along; a null link (nothing resolved) starts nothing. */
    @JvmStatic
    fun launchDownload(info: DownloadInfo?, activity: Activity, headers: Map<*, *>?, title: String?, drm: String?, image: String?, mask: Int) {
        if (info == null) return
        val all = HashMap<Any?, Any?>(headers ?: emptyMap<Any?, Any?>())
        if (info.cookie != null) all["cookie"] = info.cookie
        launchUrl(activity, info.url, all, title, image, drm)
    }

    /** A single resolved link: handed to another app when [external], else played here. */
    @JvmStatic
    fun launchInfo(info: DownloadInfo, activity: Activity, headers: Map<*, *>?, title: String?, drm: String?, external: Boolean?) {
        if (external == true) activity.startActivity(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(info.url), "video/*"))
        else launchDownload(info, activity, headers, title, drm, null, 0)
    }

    @JvmStatic
    fun matches(regex: String, url: String?) = url != null && Regex(regex).matches(url)
}

@file:JvmName("PlaybackLauncherKt")
@file:JvmMultifileClass

package app.dialogs

import android.app.Activity
import android.content.Intent
import com.garvatia.player.PlayerActivity

/**
 * Plays a live stream in the player (type "live", with its Widevine licence URL [kid] and request
 * headers) and closes the progress dialog that a link fetch may have shown in [disposable].
 */
fun playStreamUrl(activity: Activity, videoUrl: String, title: String, kid: String?, headers: Map<*, *>?, disposable: LoadingDialog?) {
    disposable?.dialog?.dismiss()
    val intent = Intent(activity, PlayerActivity::class.java)
        .putExtra("mediaUri", videoUrl).putExtra("title", title).putExtra("type", "live").putExtra("drmuri", kid)
    if (headers != null) intent.putExtra("headers", HashMap(headers))
    activity.startActivity(intent)
}

/** The quality picker ([StreamDialogs.showQualityPicker]) with Kotlin's named arguments. */
fun showQualityPicker(activity: Activity, videoList: List<*>?, headers: Map<*, *>? = null, title: String? = null, posterPath: String? = null) =
    StreamDialogs.showQualityPicker(activity, videoList, null, headers, title, posterPath, 0)

/** The season sheet ([DownloadSheet.show]) with Kotlin's named arguments. */
fun show(activity: Activity, seasons: List<*>?, seasonNumbers: List<*>, title: String, embeds: Map<*, *>? = null, posterPath: String? = null) =
    DownloadSheet.show(activity, seasons, seasonNumbers, title, embeds, posterPath, 0)

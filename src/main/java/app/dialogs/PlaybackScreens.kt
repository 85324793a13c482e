@file:JvmName("PlaybackLauncherKt")
@file:JvmMultifileClass

package app.dialogs

import android.app.Activity
import android.content.Intent
import com.androidnetworking.common.ANRequest
import com.quarinex.`fun`.model.bean.mxbean.MxBean
import com.quarinex.`fun`.model.bean.soft.SoftList
import com.quarinex.`fun`.model.bean.zee.ZeeItem
import com.quarinex.`fun`.ui.main.thirdparty.dorrirel.details.QuadaTorActivity
import com.quarinex.`fun`.ui.main.thirdparty.mx.tvshow.GalviVikActivity
import com.quarinex.`fun`.ui.main.thirdparty.zeepy.seasons.ZeeEpiActivity
import core.AppContextHolder
import image.ImageLoader
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/** An MX item: a show opens its seasons, anything else plays its provider's stream (Widevine when protected). */
fun playMxItem(activity: Activity, item: MxBean) {
    if (item.type == "tvshow") {
        activity.startActivity(Intent(activity, GalviVikActivity::class.java)
            .putExtra("param_season", item.id).putExtra("param_season_title", item.title))
        return
    }
    val stream = item.stream
    val url = when (stream?.adTagProvider) {
        "mxplay" -> "https://llvod.mxplay.com/" + (stream.hls?.high ?: stream.hls?.base ?: stream.hls?.main)
        "sun_tv" -> "" + (stream.dash?.high ?: stream.dash?.base ?: stream.dash?.main)
        "shemaroo", "voot", "hungama" -> "" + (stream.thirdParty?.dashUrl ?: stream.thirdParty?.hlsUrl)
        "altBalaji" -> "" + (stream.altBalaji?.dashUrl ?: stream.altBalaji?.hlsUrl)
        else -> ""
    }
    val drm = if (stream?.drmProtect == true) "https://playlicense.mxplay.com/widevine/proxy?content_id=" + stream.videoHash else null
    PlayerLauncher.launchUrl(activity, url, title = item.title, drm = drm)
}

/** A soft item opens its details screen: a "MOVIE" lists its own episodes, a series its seasons. */
fun playSoftItem(activity: Activity, item: SoftList) {
    activity.startActivity(Intent(activity, QuadaTorActivity::class.java).putExtra("param_season", item.id ?: 0)
        .putExtra("param_season_title", item.title).putExtra("param_epi", item.type == "MOVIE"))
}

/** A ZEE5 item: a show opens its episodes; a movie's stream is fetched with a fresh token (ZeeStreamCallback). */
fun playZeeItem(activity: Activity, item: ZeeItem) {
    if (item.asset_subtype == "tvshow" || item.asset_subtype == "original") {
        activity.startActivity(Intent(activity, ZeeEpiActivity::class.java)
            .putExtra("param_season", item.id).putExtra("param_season_title", item.title))
        return
    }
    val progress = ProgressHelper()
    progress.showProgress(activity)
    ANRequest<ANRequest<*>>(ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>("https://useraction.zee5.com/token/platform_tokens.php?platform_name=web_app"))
        .getAsString(ZeeStreamCallback(item.id!!, activity, item.title!!, progress))
}

/** A Discovery channel: its playback info is requested with the stored "dis_token" cookie (StreamInfoCallback plays it). */
fun playDiscoveryChannel(activity: Activity, id: String, title: String, helper: LoadingDialog) {
    val body = JSONObject().put("deviceInfo", JSONObject().put("adBlocker", false)).put("videoId", id)
    ANRequest<ANRequest<*>>(ANRequest.PostRequestBuilder<ANRequest.PostRequestBuilder<*>>("https://ap2-prod-direct.discoveryplus.in/playback/v3/videoPlaybackInfo")
        .addHeaders("cookie", ImageLoader.getPrefs(AppContextHolder.context).getString("dis_token"))
        .setContentType("application/json;charset=utf-8").setMaxAgeCacheControl(0, TimeUnit.SECONDS)
        .addJSONObjectBody(body)).getAsString(StreamInfoCallback(activity, title, helper))
}

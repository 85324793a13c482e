package app.dialogs

import android.app.Activity
import com.androidnetworking.common.ANRequest
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.google.gson.Gson
import com.quarinex.`fun`.model.bean.hotbean.linkfetch.linkgen
import org.json.JSONObject

/**
 * The answer of the app's token request ({"token": t}) for one Hot title: asks Hot's playback service
 * for the title's playback sets with that token and plays the first set's link (with its licence URL,
 * if any). The progress dialog closes when an answer arrives or a request fails.
 */
class PlaybackFetchCallback(
    private val contentId: String,
    private val activity: Activity,
    private val title: String,
    private val progress: LoadingDialog
) : StringRequestListener {

    override fun onResponse(response: String) {
        val token = JSONObject(response).getString("token")
        ANRequest<ANRequest<*>>(ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>(
            "https://api.hotstar.com/playback?contentId=$contentId&token=$token"
        )).getAsString(object : StringRequestListener {
            override fun onResponse(response: String) {
                progress.dialog?.dismiss()
                val playback = Gson().fromJson(response, linkgen::class.java).data.playBackSets[0]
                PlayerLauncher.launchUrl(activity, playback.playbackUrl, title = title, drm = playback.licenceUrl)
            }

            override fun onError(anError: ANError) = this@PlaybackFetchCallback.onError(anError)
        })
    }

    override fun onError(anError: ANError) {
        progress.dialog?.dismiss()
    }
}

package app.dialogs

import android.app.Activity
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import org.json.JSONException
import org.json.JSONObject

/**
 * Receives a ZEE5 platform token ({"token": t}) and plays the stream of the content [id] with it:
 * the token goes with the stream request as its x-access-token header, as with the other ZEE5 calls.
 * [progress] is the dialog shown while the token was fetched; it closes either way.
 */
class ZeeStreamCallback(
    private val id: String,
    private val activity: Activity,
    private val title: String,
    private val progress: LoadingDialog
) : StringRequestListener {

    override fun onResponse(response: String) {
        val token = try {
            JSONObject(response).getString("token")
        } catch (e: JSONException) {
            return onError(ANError(response, e))
        }
        playStreamUrl(activity, STREAM_HOST + id + ".m3u8", title, null, mapOf("x-access-token" to token), progress)
    }

    override fun onError(anError: ANError) {
        progress.dialog?.dismiss()
    }

    companion object {
        const val STREAM_HOST = "https://gwapi.zee5.com/content/stream/"
    }
}

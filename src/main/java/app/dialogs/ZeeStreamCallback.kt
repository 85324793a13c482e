package app.dialogs

import android.app.Activity
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.quarinex.pro.R
import image.ImageLoader
import org.json.JSONObject

/**
 * The answer of ZEE5's token request ({"token": t}) for a stream: plays the stream link [id] with the
 * fresh token as its "x-access-token" header (the header ZEE5's content calls take). A failed
 * request closes the progress dialog and says so.
 */
class ZeeStreamCallback(private val id: String, private val activity: Activity, private val title: String,
                        private val progress: LoadingDialog?) : StringRequestListener {
    override fun onResponse(response: String) {
        val token = JSONObject(response).getString("token")
        playStreamUrl(activity, id, title, null, hashMapOf("x-access-token" to token), progress)
    }

    override fun onError(anError: ANError) {
        progress?.dialog?.dismiss()
        ImageLoader.showToast(activity, R.string.network_request_failed)
    }
}

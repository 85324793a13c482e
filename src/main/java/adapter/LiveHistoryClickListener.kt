/*
 * Tapping a live item shows a rewarded ad, works out the request headers and starts playback
 * through playStreamUrl. It then records the item in history as Base64-encoded JSON with type
 * "live". The playback and history steps run in that order within one call.
 */
package adapter

import android.util.Base64
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.main.MainLive
import com.quarinex.`fun`.model.room.history.HistoryData
import app.dialogs.playStreamUrl
import core.AppContextHolder
import image.ImageLoader
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class LiveHistoryClickListener(
    private val liveAdapter: LiveAdapter,
    private val fragment: DetailsHomeFragment
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        App.getInstance().showRewardedAd(fragment.requireActivity())
        val liveItem = liveAdapter.data[position] as MainLive
        val headers = liveItem.headers
        var linkHeader: MutableMap<String, String>
        // The item's own headers string is parsed as JSON into a map. When it is null or empty,
        // the app-wide "default_headers" string from ImageLoader is used instead.
        linkHeader = if (!headers.isNullOrEmpty()) {
            Gson().fromJson(headers, HashMap::class.java) as MutableMap<String, String>
        } else {
            // Wrapping the default in JSONObject first means a stored value that is not a JSON
            // object throws JSONException here, before playback starts.
            val obj = JSONObject(ImageLoader.with(AppContextHolder.context).getString("default_headers"))
            Gson().fromJson(obj.toString(), HashMap::class.java) as MutableMap<String, String>
        }
        // Both `!!` throw when link or title is null, so neither playback nor the history entry
        // happens for such an item.
        playStreamUrl(fragment.requireActivity(), liveItem.link!!, liveItem.title!!, liveItem.drm, linkHeader, fragment.progressDialog)
        val gson = Gson().toJson(liveAdapter.data[position])
        var bytes = ByteArray(0)
        try {
            bytes = gson.toByteArray(Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            // any other failure falls back to an empty payload
        }
        // Base64.DEFAULT wraps long output with line breaks, and the history record keeps them.
        val base64 = Base64.encodeToString(bytes, Base64.DEFAULT)
        val historyData = HistoryData().apply {
            data = base64
            type = "live"
            title = (liveAdapter.data[position] as MainLive).title!!
        }
        fragment.requireViewModel().saveHistory(historyData)
    }
}

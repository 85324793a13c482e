/*
 * Responds to a tap on a live channel card in three steps. It first shows a rewarded ad. It then
 * builds the request headers from the channel's own JSON header string or, when that is missing,
 * from the saved "default_headers" preference, and starts playback with the channel's link, title,
 * drm value and those headers. Finally it serializes the item to Base64-encoded JSON and saves it
 * as a "live" HistoryData record through a view-model coroutine, launched after playback is
 * requested.
 */
package app.livetv

import android.util.Base64
import android.view.View
import app.cards.HomeCardBinder
import app.dialogs.playStreamUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.main.MainLive
import com.quarinex.`fun`.model.room.history.HistoryData
import core.AppContextHolder
import image.ImageLoader
import image.Prefs
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import org.json.JSONObject

// ══════════════════════════════════════════════════════════════════════
// LiveTvHistoryClickListener
// Tapping a channel card starts playback with the channel's headers
// (or the saved default headers) and stores the channel in history
// as Base64-encoded JSON.
// ══════════════════════════════════════════════════════════════════════

class LiveTvHistoryClickListener(
    private val adapter: HomeCardBinder,
    private val fragment: LiveTvFragment
) : OnItemClickListener {

    override fun onItemClick(
        baseAdapter: BaseQuickAdapter<*, *>,
        clickedView: View,
        position: Int
    ) {

        // The ad request comes before any header parsing or playback.
        App.getInstance().showRewardedAd(fragment.requireActivity())
        // Parse the item's headers to a Map
        val getheader = (adapter.items[position] as MainLive).headers
        val headerMap: Map<String, String>

        // isNullOrEmpty sends both a null and an empty header string to the fallback branch.
        if (!getheader.isNullOrEmpty()) {
            val gson = Gson()
            // Expects a JSON object string. For example, {"Referer":"r"} becomes a map with the
            // single entry Referer→r.
            headerMap = gson.fromJson(getheader, HashMap::class.java) as Map<String, String>
        }else
        {
            // Fall back to the saved default_headers
            val getFavPref: Prefs = ImageLoader.getPrefs(AppContextHolder.context)
            val getSavedDefaultHeaders = getFavPref.getString("default_headers")
            // Parses the stored preference as a JSON object, which throws JSONException if it is
            // not valid JSON, and then re-serializes it for Gson.
            val rgetSavedDefaultHeaders = JSONObject(getSavedDefaultHeaders).toString()
            val gson = Gson()
            headerMap =gson.fromJson(rgetSavedDefaultHeaders, HashMap::class.java) as Map<String, String>
        }

        // The link and title are forced with !!, so a channel missing either throws before
        // playback starts. drm is passed through unchanged.
        playStreamUrl(
            fragment.requireActivity(),
             (adapter.items[position] as MainLive).link!!,
             (adapter.items[position] as MainLive).title!!,
           (adapter.items[position] as MainLive).drm,
            headerMap,
            fragment.progressDialog
        )

        val joson = Gson().toJson(adapter.items[position])
        val data: ByteArray = try {
            joson.toByteArray(Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            // On failure the bytes are empty, so the stored data becomes an empty Base64 string.
            byteArrayOf()
        }
        val base64 = Base64.encodeToString(data, Base64.DEFAULT)
        val entity = HistoryData().apply {
            this.data = base64
            this.type = "live"
            this.title = (adapter.items[position] as MainLive).title!!
        }
        // Unlike the load-more launch, this one passes only the task and keeps the default error
        // handling.
        fragment.vm.launch({ fragment.vm.saveHistoryCoroutine(entity) })
    }
}

package adapter

import android.util.Base64
import android.view.View
import app.dialogs.playStreamUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.quarinex.`fun`.App
import com.quarinex.`fun`.common.core.ActivityHelper
import com.quarinex.`fun`.model.main.MainLive
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.ui.main.history.HistoryActivity
import common.AppContextHolder
import image.ImageLoader
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.util.HashMap

/**
 * Click on a live item: plays the stream (headers from MainLive or the default headers from prefs),
 * then stores a HistoryData with Base64(JSON) data.
 */
class LiveItemClickListener(
    private val liveAdapter: LiveAdapter,
    private val fragment: DetailsHomeFragment
) : OnItemClickListener {

    /**
     * The rewarded ad is requested on every click, before headers are parsed and before playback
     * starts.
     */
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        App.getInstance().showRewardedAd(fragment.requireActivity())

        // The item's own headers JSON is used when it is non-empty. Otherwise the stored
        // "default_headers" value is used. Either way the result is a HashMap built by Gson.
        val headers: MutableMap<String, String> =
            if (!(liveAdapter.data[position] as MainLive).headers.isNullOrEmpty()) {
                Gson().fromJson(
                    (liveAdapter.data[position] as MainLive).headers!!,
                    HashMap::class.java
                ) as MutableMap<String, String>
            } else {
                // Parsing through JSONObject first means a stored value that is not a JSON object
                // throws JSONException here, so playback never starts.
                val fall =
                    JSONObject(
                        ImageLoader
                            .prefs(AppContextHolder.context)
                            .getString("default_headers")
                    )
                        .toString()
                Gson().fromJson(fall, HashMap::class.java) as MutableMap<String, String>
            }

        // A null link or title throws NullPointerException here, so neither playback nor the
        // history entry happens.
        val liveUrl = (liveAdapter.data[position] as MainLive).link!!
        val title = (liveAdapter.data[position] as MainLive).title!!

        playStreamUrl(
            fragment.requireActivity(),
            liveUrl,
            title,
            (liveAdapter.data[position] as MainLive).drm,
            headers,
            fragment.disposables
        )

        // Persist playback history.
        val dataString = Gson().toJson(liveAdapter.data[position])
        // Base64.DEFAULT wraps lines at 76 characters and adds a trailing newline, so anything
        // decoding this must accept line breaks.
        val base64Encoded =
            Base64.encodeToString(dataString.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)

        // The history entry carries the whole item as Base64 JSON, tagged "live" with the item's
        // title.
        val history = HistoryData()
        history.data = base64Encoded
        history.type = "live"
        history.title = (liveAdapter.data[position] as MainLive).title!!

        fragment.requireViewModel().addHistory(history)
    }
}

/**
 * Long click on a live item: stores it as a Favdata with Base64(JSON) data.
 */
class LiveFavoriteLongClickListener2(
    private val liveAdapter: LiveAdapter,
    private val fragment: DetailsHomeFragment
) : OnItemLongClickListener {

    /**
     * No ad is shown on long click. Returning true consumes the event, so a normal click does not
     * also fire.
     */
    override fun onItemLongClick(baseAdapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int): Boolean {
        val dataString = Gson().toJson(liveAdapter.data[position])
        val base64EncodedString = Base64.encodeToString(dataString.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)

        val favdata = Favdata()
        favdata.data = base64EncodedString
        favdata.type = "live"
        favdata.title = (liveAdapter.data[position] as MainLive).title!!

        fragment.requireViewModel().addFavorite(favdata, fragment.requireContext())

        return true
    }
}

/**
 * Opens the history screen.
 */
object HistoryOpenClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        ActivityHelper.startActivity(HistoryActivity::class.java)
    }
}

/*
 * Handles a long press on a live channel card by turning the pressed item into a favourite. It
 * serializes the item to JSON with Gson, Base64-encodes the UTF-8 bytes, and stores them with type
 * "live" and the channel title in a Favdata record. The record is saved by a coroutine launched
 * through the fragment's view model.
 */
package app.livetv

import android.util.Base64
import android.view.View
import app.cards.HomeCardBinder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.google.gson.Gson
import com.quarinex.`fun`.model.main.MainLive
import com.quarinex.`fun`.model.room.fav.Favdata
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

// ══════════════════════════════════════════════════════════════════════
// LiveTvFavoriteLongClickListener
// Long-press on a channel card stores it as a Favdata entry.
// The 'data' field holds the item's JSON, Base64-encoded.
// ══════════════════════════════════════════════════════════════════════

class LiveTvFavoriteLongClickListener(
    private val adapter: HomeCardBinder,
    private val fragment: LiveTvFragment
) : OnItemLongClickListener {

    override fun onItemLongClick(
        baseAdapter: BaseQuickAdapter<*, *>,
        clickedView: View,
        position: Int
    ): Boolean {
        // The whole item at this position is serialized, so the stored JSON holds every field that
        // Gson writes for it.
        val data = Gson().toJson(adapter.items[position])
        val base64 = try {
            // Base64.DEFAULT wraps its output into lines and ends it with a newline, so the stored
            // string contains line breaks.
            Base64.encodeToString(data.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
        } catch (e: UnsupportedEncodingException) { e.printStackTrace(); "" }
        val fav = Favdata().apply {
            this.data  = base64
            this.type  = "live"
            // The item must be a MainLive. The !! throws when the title is null, so no favourite
            // is saved in that case.
            this.title = (adapter.items[position] as MainLive).title!!
        }
        // requireContext() sits inside the lambda, so it runs when the coroutine body runs, not at
        // the moment of the press.
        fragment.vm.launch({ fragment.vm.saveFavCoroutine(fav, fragment.requireContext()) })
        // Returning true reports the long press as handled.
        return true
    }
}

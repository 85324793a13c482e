package app.livetv

import android.util.Base64
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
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
) : m4.b_2 {

    override fun a(
        baseAdapter: l4.c_2<Any, BaseViewHolder>,
        clickedView: View,
        position: Int
    ): Boolean {
        val data = Gson().toJson(adapter.items[position])
        val base64 = try {
            // Same encoding as history entries: Gson JSON, UTF-8 bytes, line-wrapped
            // Base64.DEFAULT.
            Base64.encodeToString(data.toByteArray(Charset.forName("UTF-8")), Base64.DEFAULT)
        } catch (e: UnsupportedEncodingException) { e.printStackTrace(); "" }
        val fav = Favdata().apply {
            this.data  = base64
            this.type  = "live"
            // title must be non-null, or the long-press throws before anything is saved.
            this.title = adapter.items[position].title!!
        }
        fragment.vm.launch(SaveFavCoroutine(fragment.vm, fav, fragment.requireContext()))
        // Returning true reports the long-press as handled.
        return true
    }
}

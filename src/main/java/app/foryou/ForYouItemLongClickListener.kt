package app.foryou

import android.content.Context
import android.util.Base64
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import l4.c_2
import m4.b_2

class ForYouItemLongClickListener(
    private val adapter: HomeContentAdapter,
    private val fragment: ForYouFragment
) : b_2 {
    /**
     * A long press saves the whole item as a favourite, stored as the Base64 of its Gson JSON.
     */
    override fun a(
        adapter1: c_2<Any, BaseViewHolder>,
        view: View,
        position: Int
    ): Boolean {
        val s: String = Gson().toJson(adapter.a[position])
        var data = ByteArray(0)
        var base64: String?
        // Any failure while encoding falls back to the Base64 of an empty array
        base64 = try {
            val utf8: Charset = Charset.forName("UTF-8")
            data = s.toByteArray(utf8)
            // Base64.DEFAULT wraps its output lines, so the stored text may contain newlines.
            Base64.encodeToString(data,Base64.DEFAULT)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            Base64.encodeToString(data,Base64.DEFAULT)
        } catch (th: Throwable) {
            Base64.encodeToString(data,Base64.DEFAULT)
        }
        val favdata = Favdata()
        favdata.data = base64.toString()
        favdata.type = "movie"
        // A null title is stored as the text "null".
        favdata.title = adapter.a[position].title.toString()
        val viewModel = fragment.viewModel
        // The context is read here, before the coroutine starts.
        val context: Context = fragment.g0()
        viewModel.launch({
            RoomFavHelper.addReadFav(favdata, context)
        })
        // Returning true marks the long press as handled.
        return true
    }
}

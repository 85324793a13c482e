/*
 * Saves a long-pressed feed item as a favourite. The item is serialised to JSON with Gson, its
 * UTF-8 bytes are Base64-encoded into Favdata.data, and the row is tagged with type "movie" and
 * the item's title. It is then written through RoomFavHelper.addReadFav inside the fragment view
 * model's launch.
 */
package app.foryou

import android.content.Context
import android.util.Base64
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.google.gson.Gson
import com.quarinex.`fun`.model.main.MainCommon
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class ForYouItemLongClickListener(
    private val adapter: HomeContentAdapter,
    private val fragment: ForYouFragment
) : OnItemLongClickListener {
    override fun onItemLongClick(
        adapter1: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        val s: String = Gson().toJson(adapter.data[position])
        var data = ByteArray(0)
        var base64: String?
        // Any failure while encoding falls back to the Base64 of an empty array
        base64 = try {
            val utf8: Charset = Charset.forName("UTF-8")
            data = s.toByteArray(utf8)
            Base64.encodeToString(data,Base64.DEFAULT)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            Base64.encodeToString(data,Base64.DEFAULT)
        } catch (th: Throwable) {
            Base64.encodeToString(data,Base64.DEFAULT)
        }
        val favdata = Favdata()
        favdata.data = base64.toString()
        // The type is set to "movie" whatever the item's own type is, so series are saved with it
        // as well.
        favdata.type = "movie"
        // toString on a null title yields the text "null".
        favdata.title = (adapter.data[position] as MainCommon).title.toString()
        val viewModel = fragment.viewModel
        val context: Context = fragment.requireContext()
        viewModel.launch({
            RoomFavHelper.addReadFav(favdata, context)
        })
        // Returning true consumes the long press.
        return true
    }
}

/*
 * Long-pressing a live item saves it as a favorite. The item is serialized to JSON with Gson, its
 * UTF-8 bytes are Base64-encoded, and the result is stored in a Favdata of type "live" through the
 * fragment's view model.
 */
package adapter

import android.util.Base64
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.google.gson.Gson
import com.quarinex.`fun`.model.main.MainLive
import com.quarinex.`fun`.model.room.fav.Favdata
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class LiveFavoriteLongClickListener(
    private val liveAdapter: LiveAdapter,
    private val fragment: DetailsHomeFragment
) : OnItemLongClickListener {

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val gson = Gson().toJson(liveAdapter.data[position])
        // This stays empty if the encoding throws, so a failure still saves a favorite, but with
        // an empty payload.
        var bytes = ByteArray(0)
        try {
            bytes = gson.toByteArray(Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            // any other failure falls back to an empty payload
        }
        // Base64.DEFAULT adds line breaks to longer output, so the stored string is not a single
        // line.
        val base64 = Base64.encodeToString(bytes, Base64.DEFAULT)
        val favData = Favdata()
        favData.data = base64
        favData.type = "live"
        // The `!!` throws if the live item has no title, and the favorite is then never saved.
        favData.title = (liveAdapter.data[position] as MainLive).title!!
        fragment.requireViewModel().saveFav(favData, fragment.requireContext())
        // Returning true consumes the long press.
        return true
    }
}

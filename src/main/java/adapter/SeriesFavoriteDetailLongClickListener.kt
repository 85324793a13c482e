/*
 * Long-pressing a series item saves it as a favorite. The item is serialized with Gson, its UTF-8
 * bytes are Base64-encoded, and the result is stored in a Favdata of type "series" through the
 * fragment's view model with the fragment's context.
 */
package adapter

import android.util.Base64
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.google.gson.Gson
import com.quarinex.`fun`.model.main.MainSeries
import com.quarinex.`fun`.model.room.fav.Favdata
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class SeriesFavoriteDetailLongClickListener(
    private val seriesAdapter: HomeContentAdapter,
    private val fragment: DetailsHomeFragment
) : OnItemLongClickListener {

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val gson = Gson().toJson(seriesAdapter.data[position])
        // This stays empty if encoding throws, and the favorite is then saved with an empty
        // payload.
        var bytes = ByteArray(0)
        try {
            bytes = gson.toByteArray(Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            // any other failure falls back to an empty payload
        }
        // DEFAULT flags insert line breaks into longer Base64 output.
        val base64 = Base64.encodeToString(bytes, Base64.DEFAULT)
        val favData = Favdata()
        favData.data = base64
        favData.type = "series"
        // Unlike the live listener, a null title does not throw here; it becomes the text "null".
        favData.title = (seriesAdapter.data[position] as MainSeries).title.toString()
        fragment.requireViewModel().saveFav(favData, fragment.requireContext())
        // Returning true consumes the long press.
        return true
    }
}

/*
 * Saves a series card as a favorite on long press. The adapter item at the pressed position is
 * turned into JSON with Gson, encoded as UTF-8 bytes and then as Base64, and stored in a Favdata
 * record with type "series" and the item's title. The record is saved through the fragment's view
 * model launch. Returning true consumes the long press.
 */
package app.home.series

import android.util.Base64
import android.view.View
import app.cards.HomeItemAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.google.gson.Gson
import com.quarinex.`fun`.model.main.MainSeries
import com.quarinex.`fun`.model.room.fav.Favdata
import java.io.UnsupportedEncodingException

internal class FavoriteItemLongClickListener(
    private val adapter: HomeItemAdapter,
    private val fragment: SeriesFragment)
    : OnItemLongClickListener {
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, postion: Int): Boolean {
        val metadata = Gson().toJson(this@FavoriteItemLongClickListener.adapter.data[postion])
        // If encoding throws, the stored data becomes the Base64 form of an empty byte array and
        // no exception leaves the handler.
        val base64 = try {
            val data = metadata.toByteArray(charset("UTF-8"))
            Base64.encodeToString(data, Base64.DEFAULT)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            Base64.encodeToString(byteArrayOf(), Base64.DEFAULT)
        } catch (e: Throwable) {
            Base64.encodeToString(byteArrayOf(), Base64.DEFAULT)
        }
        val favdata = Favdata()
        favdata.data = base64
        favdata.type = "series"
        // The item must be a MainSeries or this cast throws, and because toString() is called on
        // the nullable title, a null title is stored as the text "null".
        favdata.title = (this@FavoriteItemLongClickListener.adapter.data[postion] as MainSeries).title.toString()
        fragment.viewModel.launch({ fragment.viewModel.SaveFavCoroutine(favdata, fragment.requireContext()) })
        return true
    }
}

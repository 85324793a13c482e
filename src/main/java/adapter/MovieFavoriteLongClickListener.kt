/*
 * On a long press of a movie row, serializes the row with Gson and Base64-encodes it. It then
 * stores the result as a "movie" favorite through the fragment's view model, keyed by the
 * fragment's user key, and reports the press as handled.
 */
package adapter

import android.util.Base64
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.google.gson.Gson
import com.quarinex.`fun`.model.room.fav.Favdata
import java.io.UnsupportedEncodingException

class MovieFavoriteLongClickListener(
    private val adapter: MovieAdapter,
    private val fragment: DetailsHomeFragment
) : OnItemLongClickListener {
    override fun onItemLongClick(
        baseAdapter: BaseQuickAdapter<*, *>,
        itemView: View,
        position: Int
    ): Boolean {
        var base64: String = ""
        val nobase64: String = Gson().toJson(adapter.items[position])
        // The encoded JSON text carries line breaks; any failure while encoding stores the empty
        // string.
        base64 = try {
            Base64.encodeToString(nobase64.toByteArray(), Base64.DEFAULT)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            Base64.encodeToString(byteArrayOf(), Base64.DEFAULT)
        } catch (e: Throwable) {
            Base64.encodeToString(byteArrayOf(), Base64.DEFAULT)
        }
        run {
            val saveFavdata = Favdata()
            saveFavdata.data = base64
            saveFavdata.type = "movie"
            // A null title throws NullPointerException here, so the favorite is not added.
            saveFavdata.title = adapter.items[position].title!!
            fragment.requireViewModel()
                .addFavorite(saveFavdata, fragment.getUserKey())
        }
        // Returning true marks the long press as consumed.
        return true
    }
}

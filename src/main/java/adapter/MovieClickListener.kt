/*
 * Handles a tap on a movie row in three steps. It requests a rewarded ad, then opens the quality
 * picker in the host MainActivity when the row has videos. It then always records the row as a
 * "movie" history entry, holding the row's Gson JSON in Base64. The ad is requested even for a row
 * without videos.
 */
package adapter

import android.util.Base64
import android.view.View
import com.google.gson.Gson
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.ui.main.MainActivity
import app.dialogs.StreamDialogs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import java.io.UnsupportedEncodingException

class MovieClickListener(
    private val adapter: MovieAdapter,
    private val fragment: DetailsHomeFragment
) : OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
        App.getInstance().showRewardedAd(fragment.requireActivity())
        if (adapter.items[position].videos != null) {
            StreamDialogs.showQualityPicker(
                fragment.activity as MainActivity, adapter.items[position].videos, null,
                null, adapter.items[position].title, adapter.items[position].poster_path, 0
            )
        }
        var base64: String = ""
        val nobase64: String = Gson().toJson(adapter.items[position])
        // Any failure while encoding yields the empty string instead of stopping the tap.
        base64 = try {
            Base64.encodeToString(nobase64.toByteArray(), Base64.DEFAULT)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            Base64.encodeToString(byteArrayOf(), Base64.DEFAULT)
        } catch (e: Throwable) {
            Base64.encodeToString(byteArrayOf(), Base64.DEFAULT)
        }
        run {
            val saveHstory = HistoryData()
            saveHstory.data = base64
            saveHstory.type = "movie"
            // The title is force-unwrapped, so a null title throws after the picker has opened and
            // no history entry is saved.
            saveHstory.title = adapter.items[position].title!!
            fragment.requireViewModel().addHistory(saveHstory)
        }//run
    }
}

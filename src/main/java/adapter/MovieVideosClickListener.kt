/*
 * Handles a tap on a movie row that differs from MovieClickListener in one way: the rewarded ad is
 * requested only when the row has videos, together with the quality picker. The "movie" history
 * entry, holding the row's Gson JSON in Base64, is still written for every tap.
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

class MovieVideosClickListener(
    private val adapter: MovieAdapter,
    private val fragment: DetailsHomeFragment
) : OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
        // A row without videos skips both the ad and the picker but still reaches the history step
        // below.
        if (adapter.items[position].videos != null) {
            App.getInstance().showRewardedAd(fragment.requireActivity())
            StreamDialogs.showQualityPicker(
                fragment.activity as MainActivity, adapter.items[position].videos, null, null,
                adapter.items[position].title, adapter.items[position].poster_path, 0
            )
        }
        var base64: String = ""
        val nobase64: String = Gson().toJson(adapter.items[position])
        // On any encoding failure the saved data becomes the empty string.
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
            // A null title throws NullPointerException, and then no history entry is added.
            saveHstory.title = adapter.items[position].title!!
            fragment.requireViewModel().addHistory(saveHstory)
        }//run
    }
}

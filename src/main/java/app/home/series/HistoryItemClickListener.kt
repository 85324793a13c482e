package app.home.series

import android.util.Base64
import android.view.View
import app.cards.HomeItemAdapter
import app.dialogs.DownloadSheet
import com.google.gson.Gson
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.ui.main.MainActivity
import java.io.UnsupportedEncodingException

internal class HistoryItemClickListener(
        private val adapter: HomeItemAdapter,
        private val fragment: SeriesFragment
): m4.a_2 {
    /**
     * The history entry is saved on every click, even when the title is null and no sheet opens.
     */
    override fun a(adapter: l4.c_2<*, *>, view: View, postion: Int) {
        App.getInstance().showRewardedAd(fragment.requireActivity())
        // Cleared first so that seasons from an earlier click do not carry over to this item.
        fragment.selectedSeasonNumbers.clear()
        this@HistoryItemClickListener.adapter.a[postion].seasons?.forEach {
            fragment.selectedSeasonNumbers.add(it.season_number.toString())
        }
        val title = this@HistoryItemClickListener.adapter.a[postion].title
        if(title != null) {
            DownloadSheet.show(fragment.activity as MainActivity, this@HistoryItemClickListener.adapter.a[postion].seasons,
                fragment.selectedSeasonNumbers, title, null, this@HistoryItemClickListener.adapter.a[postion].poster_path, 16)
        }
        val metadata = Gson().toJson(this@HistoryItemClickListener.adapter.a[postion])
        // If encoding fails, an empty byte array is encoded instead, so data is never null.
        val base64 = try {
            val data = metadata.toByteArray(charset("UTF-8"))
            Base64.encodeToString(data, Base64.DEFAULT)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            Base64.encodeToString(byteArrayOf(), Base64.DEFAULT)
        } catch (e: Throwable) {
            Base64.encodeToString(byteArrayOf(), Base64.DEFAULT)
        }
        val historyData = HistoryData()
        historyData.data = base64
        historyData.type = "series"
        // A null title is stored as the text "null", because Kotlin's toString on null gives that.
        historyData.title = this@HistoryItemClickListener.adapter.a[postion].title.toString()
        fragment.viewModel.launch(SaveHistoryCoroutine(fragment.viewModel, historyData))
    }
}

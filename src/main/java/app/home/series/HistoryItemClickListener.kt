/*
 * Handles a tap on a series card. It first shows a rewarded ad, then refills the fragment's shared
 * selectedSeasonNumbers from the item's seasons and opens the download sheet for that series.
 * Finally it records the tap as a HistoryData entry, which holds the item as Base64 of its UTF-8
 * Gson JSON, type "series" and the title, and saves it through the view model launch.
 */
package app.home.series

import android.util.Base64
import android.view.View
import app.cards.HomeItemAdapter
import app.dialogs.DownloadSheet
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.main.MainSeries
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.ui.main.MainActivity
import java.io.UnsupportedEncodingException

internal class HistoryItemClickListener(
        private val adapter: HomeItemAdapter,
        private val fragment: SeriesFragment
): OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, postion: Int) {
        App.getInstance().showRewardedAd(fragment.requireActivity())
        // Clearing first keeps season numbers from an earlier tapped series out of the list, and a
        // series with null seasons leaves it empty.
        fragment.selectedSeasonNumbers.clear()
        (this@HistoryItemClickListener.adapter.data[postion] as MainSeries).seasons?.forEach {
            fragment.selectedSeasonNumbers.add(it.season_number.toString())
        }
        val title = (this@HistoryItemClickListener.adapter.data[postion] as MainSeries).title
        // The sheet opens only for a non-null title, but the history entry below is saved in
        // either case.
        if(title != null) {
            // The host activity must be a MainActivity or the cast throws, and the sheet receives
            // the same fragment-owned list that was just filled.
            DownloadSheet.show(fragment.activity as MainActivity, (this@HistoryItemClickListener.adapter.data[postion] as MainSeries).seasons,
                fragment.selectedSeasonNumbers, title, null, (this@HistoryItemClickListener.adapter.data[postion] as MainSeries).poster_path, 16)
        }
        val metadata = Gson().toJson(this@HistoryItemClickListener.adapter.data[postion])
        // If encoding throws, the history data is the Base64 form of an empty byte array instead.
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
        // A null title becomes the text "null" here.
        historyData.title = (this@HistoryItemClickListener.adapter.data[postion] as MainSeries).title.toString()
        fragment.viewModel.launch({ fragment.viewModel.SaveHistoryCoroutine(historyData) })
    }
}

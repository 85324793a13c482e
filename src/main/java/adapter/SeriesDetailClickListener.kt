/*
 * On tap, shows a rewarded ad and refills fragment.titles with the series' season numbers. It then
 * opens DownloadSheet with those titles and the series' seasons, title and poster, and records the
 * series in history as Base64-encoded JSON with type "series".
 */
package adapter

import android.util.Base64
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.main.MainSeries
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.ui.main.MainActivity
import app.dialogs.DownloadSheet
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

class SeriesDetailClickListener(
    private val seriesAdapter: HomeContentAdapter,
    private val fragment: DetailsHomeFragment
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        App.getInstance().showRewardedAd(fragment.requireActivity())
        // Emptying the shared titles list first means only this series' seasons are passed to the
        // sheet.
        fragment.titles.clear()
        val seriesItem = seriesAdapter.data[position] as MainSeries
        // Each season contributes its number as text; for example season_number 2 adds "2". A
        // missing seasons list adds nothing.
        seriesItem.seasons?.forEach { season ->
            fragment.titles.add(season.season_number.toString())
        }
        // Without a title no sheet is shown, though the history record is still written.
        seriesItem.title?.let {
            DownloadSheet.show(
                fragment.activity as MainActivity,
                seriesItem.seasons,
                fragment.titles,
                it,
                null,
                seriesItem.poster_path,
                16
            )
        }
        val gson = Gson().toJson(seriesAdapter.data[position])
        var bytes = ByteArray(0)
        try {
            bytes = gson.toByteArray(Charset.forName("UTF-8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: Throwable) {
            // any other failure falls back to an empty payload
        }
        val base64 = Base64.encodeToString(bytes, Base64.DEFAULT)
        val historyData = HistoryData().apply {
            data = base64
            type = "series"
            // A null title becomes the literal "null" through toString().
            title = (seriesAdapter.data[position] as MainSeries).title.toString()
        }
        fragment.requireViewModel().saveHistory(historyData)
    }
}

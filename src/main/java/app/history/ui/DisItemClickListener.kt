/*
 * Handles taps on saved entries by reading the entry's stored data as Base64-encoded UTF-8 JSON
 * and parsing it into DisListData. Only entries whose typeList is "dis" go further: they get a
 * season picker dialog, and choosing a season opens DisEpiActivity. A rewarded ad is requested
 * before any decoding, so it is shown for every tap whatever the entry's type.
 */
package app.history.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.util.Base64
import android.view.View
import app.collection.HistoryAdapter
import com.google.gson.Gson
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.bean.discovery.DisListData
import com.quarinex.`fun`.ui.main.thirdparty.dis.seasons.DisEpiActivity
import com.quarinex.pro.R
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarinex.`fun`.model.room.fav.Favdata

class DisItemClickListener(val adapter: HistoryAdapter, val fragment: CollectionFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        App.instance.showRewardedAd(fragment.requireActivity())
        val data = (this.adapter.data[position] as Favdata).data
        val dataDec = Base64.decode(data, Base64.DEFAULT)
        val response: String
        // Any failure while turning the decoded bytes into text leaves response as an empty string
        // instead of throwing.
        response = try {
            try {
                String(dataDec, Charset.forName("UTF8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
                ""
            }
        } catch (e: Throwable) {
            ""
        }

        // Parsing happens before typeList is checked, so it runs for every tapped entry, including
        // types that are then ignored.
        val models: DisListData =
            Gson().fromJson(response, DisListData::class.java)
        val type = (this.adapter.data[position] as Favdata).typeList
        when (type) {

            "dis" -> {
                // For "dis" entries seasonNumbers must be non-null, or the !! throws before the
                // dialog is built.
                val seasons = models.seasonNumbers!!.toTypedArray()
                val builder = AlertDialog.Builder(fragment.context)
                builder.setTitle(fragment.getString(R.string.chooseSeason))
                // Labels keep the order of seasons, so the dialog's which index maps straight
                // back; for example, seasons [1, 3] gives "Season 1" and "Season 3", and picking
                // which 1 sends season 3.
                builder.setItems(ArrayList<String?>(seasons.size).apply {

                    for (i in seasons.indices) {
                        add("Season " + seasons[i])
                    }
                }.toTypedArray(), DialogInterface.OnClickListener { dialog, which ->
                    val n = Intent(fragment.activity, DisEpiActivity::class.java)
                    n.putExtra("param_season_number", seasons[which])
                    // Passes the show id and title from the parsed data along with the chosen
                    // season number.
                    n.putExtra("param_show_id", models.id)
                    n.putExtra("param_season_title", models.title)
                    fragment.activity?.startActivity(n)
                })

                builder.create().show()
            }
        }


    }
}

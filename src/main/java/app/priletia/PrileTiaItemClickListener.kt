/*
 * Handles a tap on a list item. It shows a rewarded ad, then opens the episode screen for a series
 * or starts playback for a movie. In every case it then saves the item to history.
 */
package app.priletia

import android.content.Intent
import android.view.View
import app.dialogs.AppHelper
import app.dialogs.PlayerLauncher
import app.foryou.HomeContentAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.bean.priletia.VidList
import com.quarinex.`fun`.ui.main.thirdparty.priletia.epi.VidEpiActivity
import java.util.HashMap

class PrileTiaItemClickListener(
    val adapter: HomeContentAdapter,
    val fragment: PrileTiaFragment
) : OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        App.getInstance().showRewardedAd(fragment.requireActivity())
        val headers = HashMap<String, String>()
        // Only the movie branch sends this header. Series items never use it.
        headers["origin"] = "https://priletia.net/"
        // Type matching is exact and case-sensitive. Any type other than Serie or Movie launches
        // nothing but still reaches the history save with an empty category. An item that is not a
        // VidList makes the cast throw.
        when((adapter.data[position] as VidList).type){
            "Serie" -> {
                // The episode screen receives the item's id as its season parameter, along with
                // the title.
                val videpi = Intent(fragment.activity, VidEpiActivity::class.java)
                videpi.putExtra("param_season", (adapter.data[position] as VidList).id)
                videpi.putExtra("param_season_title", (adapter.data[position] as VidList).title)

                fragment.activity?.startActivity(videpi)
            }
            "Movie" -> {
                PlayerLauncher.launchUrl(fragment.requireActivity(), (adapter.data[position] as VidList).link, headers, (adapter.data[position] as VidList).title)
            }
        }
        var category = ""
        when ((adapter.data[position] as VidList).type) {
            "Serie" -> category = "series"
            "Movie" -> category = "movie"
        }
        fragment.getViewModel().saveHistory(AppHelper.toHistoryData(adapter.data[position], (adapter.data[position] as VidList).title.toString(), category, "megaBox"))
    }
}

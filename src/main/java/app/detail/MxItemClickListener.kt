/*
 * Handles a tap on an MxBean card. It shows a rewarded ad, starts playback of the tapped item, and
 * then saves the item to history through the fragment's view model.
 */
package app.detail

import android.view.View
import app.cards.HomeCardBinder
import app.dialogs.AppHelper
import app.dialogs.playMxItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.bean.mxbean.MxBean

class MxItemClickListener(private val adapter: HomeCardBinder,
                          private val category: MxPubFragment) : OnItemClickListener {
    override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>, v: View, pos: Int) {
        // Both this call and playMxItem use requireActivity, which throws if the fragment is
        // detached.
        App.getInstance().showRewardedAd(category.requireActivity())
        // Throws ClassCastException if the item at pos is not an MxBean.
        playMxItem(category.requireActivity(), adapter.data[pos] as MxBean)
        val mxBean = adapter.data[pos] as MxBean
        var type = mxBean.type
        // Maps the item type to a history type: "tvshow" becomes "series", and "movie" or any
        // other value, null included, becomes "movie".
        type = when (type) {
            "movie" -> {
                "movie"
            }
            "tvshow" -> {
                "series"
            }
            else -> {
                "movie"
            }
        }
        MxPubFragment.viewModelOf(category).launch({
            MxPubFragment.viewModelOf(category).saveHistory(
                AppHelper.toHistoryData(
                    adapter.data[pos], (adapter.data[pos] as MxBean).title.toString(), type, "mx")) })
    }
}

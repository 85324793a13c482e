/*
 * Handles a tap on a grid item. It shows a rewarded ad, starts playback of the tapped ZeeItem, and
 * then saves a history entry tagged "zee" inside a view model coroutine. The entry's type is
 * derived from the item's subtype.
 */
package zee.list

import android.view.View
import app.dialogs.AppHelper
import app.dialogs.playZeeItem
import app.cyriro.GenreAdapter
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.bean.zee.ZeeItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

internal class ItemClickListener(
    private val adapter: GenreAdapter,
    private val fragment: ZeeListFragment
) : OnItemClickListener {

    override fun onItemClick(
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        App.getInstance()
            .showRewardedAd(fragment.requireActivity())
        // Each item is cast to ZeeItem, so an entry of another type at this position throws
        // ClassCastException.
        playZeeItem(
            fragment.requireActivity(),
            adapter.data[position] as ZeeItem
        )
        // "tvshow" and "original" both become "series"; unknown subtypes get "". A null subtype
        // also gets "".
        val type = when ((adapter.data[position] as ZeeItem).asset_subtype) {
            "tvshow" -> "series"
            "movie" -> "movie"
            "original" -> "series"
            else -> ""
        }

        // Example: an item with subtype tvshow is saved to history with type series and source
        // zee.
        fragment.viewModel.launch({
            fragment.viewModel.saveHistoryJob(
                AppHelper.toHistoryData(
                    adapter.data[position],
                    (adapter.data[position] as ZeeItem).title.toString(),
                    type,
                    "zee"
                )
            )

        })
    }
}

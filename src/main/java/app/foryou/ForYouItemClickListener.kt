/*
 * Opens a playback choice when a feed card is tapped, chosen by the item's type string. Both
 * handled branches first ask App to show a rewarded ad. A "Movie" item then opens the quality
 * picker over its video list, while a "Serie" item refills the fragment's shared seasonNumbers
 * list and opens the season dialog with it. Any other type does nothing.
 */
package app.foryou

import android.view.View
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.main.MainCommon
import com.quarinex.`fun`.ui.main.MainActivity
import app.dialogs.show
import app.dialogs.showQualityPicker
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ForYouItemClickListener(
    private val adapter: HomeContentAdapter,
    private val fragment: ForYouFragment
) : OnItemClickListener {
    override fun onItemClick(adapter1: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the adapter passed to the constructor, not the adapter1 argument; the cast expects
        // every entry to be a MainCommon.
        when ((adapter.data[position] as MainCommon).type) {
            "Movie" -> {
                App.getInstance().showRewardedAd(fragment.requireActivity())
                (adapter.data[position] as MainCommon).videos?.let {
                    val activity = fragment.activity as MainActivity
                    showQualityPicker(
                        activity = activity,
                        videoList = it,
                        title = (adapter.data[position] as MainCommon).title,
                        posterPath = (adapter.data[position] as MainCommon).poster_path
                    )
                }
            }

            "Serie" -> {
                App.getInstance().showRewardedAd(fragment.requireActivity())
                // Cleared first so numbers from a previously tapped series don't carry over into
                // this one.
                fragment.seasonNumbers.clear()
                (adapter.data[position] as MainCommon).seasons?.forEach {
                    fragment.seasonNumbers.add(it.season_number.toString())
                }
                (adapter.data[position] as MainCommon).title?.let {
                    val activity = fragment.activity as MainActivity
                    show(
                        activity,
                        (adapter.data[position] as MainCommon).seasons,
                        seasonNumbers = fragment.seasonNumbers,
                        title = it,
                        posterPath = (adapter.data[position] as MainCommon).poster_path
                    )
                }
            }
            else -> {}
        }

    }
}

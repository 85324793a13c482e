/*
 * On a tap, shows a rewarded ad and starts playback of the tapped SoftList entry, then saves that
 * entry to history in a coroutine launched on the fragment's view model.
 */
package app.dorrirel

import adapter.HomeCardAdapter
import android.view.View
import app.dialogs.AppHelper
import app.dialogs.playSoftItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.bean.soft.SoftList

class SoftItemClickListener(
        private val adapter: HomeCardAdapter,
        private val fragment: SoftFragment
    ) : OnItemClickListener {
        override fun onItemClick(
            baseAdapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            App.getInstance().showRewardedAd(fragment.requireActivity())
            // Every entry in the adapter must be a SoftList, or this cast throws.
            playSoftItem(fragment.requireActivity(), adapter.data[position] as SoftList)
            // Only the exact string "MOVIE" maps to "movie"; any other value, such as "Movie" or
            // null, maps to "series".
            val type =
                when ((adapter.data[position] as SoftList).type) {
                    "MOVIE" -> "movie"
                    else -> "series"
                }
            fragment.viewModelOf().launch({
                saveHistoryCoroutine(
                    fragment.viewModelOf(),
                    AppHelper.toHistoryData(adapter.data[position], "${(adapter.data[position] as SoftList).title}",type,"softliv")
                )
            })
        }
    }

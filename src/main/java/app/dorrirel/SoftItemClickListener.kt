package app.dorrirel

import adapter.HomeCardAdapter
import android.view.View
import app.dialogs.AppHelper
import app.dialogs.playSoftItem
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.bean.soft.SoftList

/**
 * Click handler for soft items: shows a rewarded ad, starts playback, then records the item in
 * history.
 */
class SoftItemClickListener(
        private val adapter: HomeCardAdapter,
        private val fragment: SoftFragment
    ) : m4.a_2 {
        override fun a(
            baseAdapter: l4.c_2<*, *>,
            view: View,
            position: Int
        ) {
            App.getInstance().showRewardedAd(fragment.requireActivity())
            fragment.requireActivity().playSoftItem(adapter.data[position])
            // Any type other than "MOVIE", including null, is stored as "series".
            val type =
                when ((adapter.data[position] as SoftList).type) {
                    "MOVIE" -> "movie"
                    else -> "series"
                }
            // The item must be a SoftList, or the cast throws.
            fragment.viewModelOf().launch(
                SaveHistoryCoroutine(
                    fragment.viewModelOf(),
                    AppHelper.toHistoryData(adapter.data[position], "${(adapter.data[position] as SoftList).title}",type,"softliv")
                )
            )
        }
    }

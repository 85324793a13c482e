package app.foryou

import android.view.View
import com.quarinex.`fun`.App
import com.quarinex.`2`.MainActivity
import app.dialogs.DownloadSheet
import app.dialogs.StreamDialogs
import l4.c_2
import m4.a_2

class ForYouItemClickListener(
    private val adapter: HomeContentAdapter,
    private val fragment: ForYouFragment
) : a_2 {
    /**
     * Dispatches on the item's type string; types other than "Movie" and "Serie" are ignored.
     */
    override fun a(adapter1: c_2<*, *>, view: View, position: Int) {
        when (adapter.a[position].type) {
            "Movie" -> {
                // The rewarded ad is requested even when the item has no videos.
                App.getInstance().showRewardedAd(fragment.e0())
                adapter.a[position].videos?.let {
                    // The cast throws unless the host activity is MainActivity.
                    val activity = fragment.k() as MainActivity
                    StreamDialogs.showQualityPicker(
                        activity = activity,
                        videoList = it,
                        drmData = adapter.a[position].drm,
                        title = adapter.a[position].title,
                        posterPath = adapter.a[position].poster_path
                    )
                }
            }

            "Serie" -> {
                App.getInstance().showRewardedAd(fragment.e0())
                // Cleared first so season numbers from an earlier click do not accumulate.
                fragment.seasonNumbers.clear()
                adapter.a[position].seasons?.forEach {
                    fragment.seasonNumbers.add(it.season_number.toString())
                }
                // Without a title no sheet is shown, though the ad and season list have already
                // run.
                adapter.a[position].title?.let {
                    val activity = fragment.k() as MainActivity
                    DownloadSheet.show(
                        activity,
                        adapter.a[position].seasons,
                        seasonNumbers = fragment.seasonNumbers,
                        title = it,
                        posterPath = adapter.a[position].poster_path
                    )
                }
            }
            else -> {}
        }

    }
}

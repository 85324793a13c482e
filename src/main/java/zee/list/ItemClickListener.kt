package zee.list

import android.view.View
import app.dialogs.AppHelper
import app.dialogs.playZeeItem
import app.cyriro.GenreAdapter
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.bean.zee.ZeeItem
import l4.c_2
import m4.a_2

internal class ItemClickListener(
    private val adapter: GenreAdapter,
    private val fragment: ZeeListFragment
) : a_2 {

    override fun a(
        baseAdapter: c_2<*, *>,
        view: View,
        position: Int
    ) {
        // The rewarded ad is requested before playback, on every click.
        App.getInstance()
            .showRewardedAd(fragment.requireActivity())
        playZeeItem(
            fragment.requireActivity(),
            adapter.a[position]
        )
        // "tvshow" and "original" both become "series"; unknown subtypes get "". A null subtype
        // throws after playback has already started.
        val type = when ((adapter.a[position] as ZeeItem).asset_subtype!!) {
            "tvshow" -> "series"
            "movie" -> "movie"
            "original" -> "series"
            else -> ""
        }

        fragment.viewModel.launch(
            SaveHistoryJob(
                fragment.viewModel, AppHelper.toHistoryData(
                    adapter.a[position],
                    (adapter.a[position] as ZeeItem).title.toString(),
                    type,
                    "zee"
                )
            )

        )
    }
}

/*
 * Handles a tap on an item: it first shows a rewarded ad, then opens the item by its type, and
 * finally records it in history. A Movie goes straight to the player with its link, title and
 * image. A Serie opens the episode activity with its id and title.
 */
package app.listener

import android.content.Intent
import android.view.View
import app.dialogs.AppHelper
import app.dialogs.PlayerLauncher
import app.cards.HomeCardBinder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.bean.priletia.VidList
import com.quarinex.`fun`.ui.main.home.norravik.epi.NorravikEpiActivity

class VidItemClickListener(
    private val vidAdapter: HomeCardBinder,
    private val fragment: AnimeBoxFragment
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The ad is requested on every tap, before the type is checked.
        App.getInstance().showRewardedAd(fragment.requireActivity())
        // A type other than "Movie" or "Serie" opens nothing, but the item is still saved to
        // history below.
        when ((vidAdapter.data.get(position) as VidList).type) {
            "Movie" -> {

                PlayerLauncher.launchUrl(

                    fragment.requireActivity(),
                    (vidAdapter.data.get(position) as VidList).link, null,
                    (vidAdapter.data.get(position) as VidList).title,
                    (vidAdapter.data.get(position) as VidList).img, null
                )
            }
            "Serie" -> {
                val intent = Intent(fragment.activity, NorravikEpiActivity::class.java)
                intent.putExtra(
                    "param_season",
                    (vidAdapter.data.get(position) as VidList).id
                )
                intent.putExtra(
                    "param_season_title",
                    (vidAdapter.data.get(position) as VidList).title
                )
                // When the fragment has no activity, activity?.startActivity skips the launch.
                fragment.activity?.startActivity(intent)
            }
        }
        // History is saved after navigation for every tapped item, with the same "anime" and
        // "animeBox" tags as favourites.
        fragment.viewModel.launch({ fragment.viewModel.saveHistory(
            AppHelper.toHistoryData(
                vidAdapter.data.get(position),
                (vidAdapter.data.get(position) as VidList).title.toString(),
                "anime",
                "animeBox"
            )
        ) })


    }

}

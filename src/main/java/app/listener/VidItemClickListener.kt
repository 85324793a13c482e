package app.listener

import android.content.Intent
import android.view.View
import app.dialogs.AppHelper
import app.dialogs.PlayerLauncher
import app.cards.HomeCardBinder
import com.quarinex.`fun`.App
import com.quarinex.`fun`.ui.main.home.norravik.epi.NorravikEpiActivity

class VidItemClickListener(
    private val vidAdapter: HomeCardBinder,
    private val fragment: PrileTiaFragment
) : m4.a_2 {

    override fun a(adapter: l4.c_2<*, *>, view: View, position: Int) {
        // The rewarded ad is requested on every click, before the type check, even for types
        // neither branch handles.
        App.getInstance().showRewardedAd(fragment.requireActivity())
        // Types other than "Movie" and "Serie" open nothing but still reach the history save
        // below.
        when (vidAdapter.a.get(position).type) {
            "Movie" -> {

                PlayerLauncher.play(

                    fragment.requireActivity(),
                    vidAdapter.a.get(position).link, null,
                    vidAdapter.a.get(position).title,
                    vidAdapter.a.get(position).img, null
                )
            }
            "Serie" -> {
                val intent = Intent(fragment.activity, NorravikEpiActivity::class.java)
                intent.putExtra(
                    "param_season",
                    vidAdapter.a.get(position).id
                )
                intent.putExtra(
                    "param_season_title",
                    vidAdapter.a.get(position).title
                )
                fragment.activity?.startActivity(intent)
            }
        }
        // History is saved for every clicked item, whatever its type, tagged "anime" and
        // "animeBox".
        fragment.viewModel.saveHistory(
            AppHelper.toHistoryData(
                vidAdapter.a.get(position),
                vidAdapter.a.get(position).title.toString(),
                "anime",
                "animeBox"
            )
        )


    }

}

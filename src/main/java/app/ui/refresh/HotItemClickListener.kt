package app.ui.refresh

import android.content.Intent
import android.view.View
import app.core.AppContextHolder
import app.dialogs.AppHelper
import app.dialogs.PlaybackFetchCallback
import com.quarinex.`fun`.App
import com.quarinex.`2`.TPFragActivity
import com.quarinex.`fun`.ui.main.thirdparty.hot.tvshow.ValnoNoActivity
import com.quarinex.pro.R
import episodes.EpisodeAdapter
import image.ImageLoader
import network.HttpRequest

/**
 * Routes a tapped hot result by assetType: SHOW opens the seasons screen, CHANNEL opens a list,
 * anything else fetches a playback token.
 */
class HotItemClickListener(
    val adapter:  EpisodeAdapter,
    val src: HotSearchResultFragment
): m4.a_2 {
    override fun a(holder: l4.c_2<*, *>, view: View, position: Int) {
        // The rewarded ad is requested on every tap, before any navigation.
        App.getInstance().showRewardedAd(src.requireActivity())
        // A null assetType, id or title throws NullPointerException here.
        if(adapter.a[position].assetType!! =="SHOW"){
            val intent = Intent(src.requireActivity(), ValnoNoActivity::class.java)
            intent.putExtra("param_season", adapter.a[position].id!!)
            intent.putExtra("param_season_title", adapter.a[position].title!!)
            src.requireActivity().startActivity(intent)
        }else if(adapter.a[position].assetType!! =="CHANNEL"){
            val intent = Intent(src.requireActivity(), TPFragActivity::class.java)
            intent.putExtra("param_frag", "HotList")
            intent.putExtra("param_title", adapter.a[position].title)
            // Widens the page so the list arrives in one request, e.g. "size=20" becomes
            // "size=10000". A URI without that exact text is passed unchanged.
            intent.putExtra("param_data", adapter.a[position].uri!!.replace("size=20","size=10000"))
            src.requireActivity().startActivity(intent)
        }else{
            src.disposables.show(src.requireContext(), src.getString(R.string.generatinglink))
            val activity = src.requireActivity()
            val contentId = adapter.a[position].contentId.toString()
            val title = adapter.a[position].title!!
            // The token endpoint is the configured "appApi" base plus "/token".
            val url = ImageLoader.getConfig(AppContextHolder.context).getString("appApi") +"/token"
            HttpRequest(HttpRequest.HttpRequestBuilder(url))
                .execute(PlaybackFetchCallback(contentId, activity, title, src.disposables))
        }
        // History is saved for every type, channels included; only SHOW counts as "series", all
        // others as "movie".
        val contentType = if (adapter.a[position].assetType!! =="SHOW") "series" else "movie"
        val history = AppHelper.toHistoryData(adapter.a[position], adapter.a[position].title.toString(), contentType, "hot")
        src.viewModel.saveHistory(history)

    }
}

package app.valnono

import android.view.View
import app.dialogs.PlaybackFetchCallback
import com.androidnetworking.common.ANRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.bean.hotbean.HotstarItem
import com.quarinex.`fun`.ui.main.thirdparty.hot.tvshow.ValnoNoActivity
import com.quarinex.pro.R
import core.AppContextHolder
import episodes.EpisodeAdapter
import image.ImageLoader

/** A tapped episode is played as a Hot search result is: a token from "appApi" + "/token", then PlaybackFetchCallback. */
class SeasonItemClickListener(private val adapter: EpisodeAdapter, private val activity: ValnoNoActivity) : OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val episode = adapter.data[position] as HotstarItem
        App.getInstance().showRewardedAd(activity)
        activity.dataHelper.show(activity, activity.getString(R.string.generatinglink))
        val url = ImageLoader.getConfig(AppContextHolder.context).getString("appApi") + "/token"
        ANRequest<ANRequest<*>>(ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>(url))
            .getAsString(PlaybackFetchCallback(episode.contentId.toString(), activity, episode.title.toString(), activity.dataHelper))
    }
}

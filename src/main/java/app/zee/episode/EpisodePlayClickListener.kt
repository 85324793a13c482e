package app.zee.episode

import android.view.View
import app.dialogs.ZeeStreamCallback
import app.selretor.SelretorAdapter
import com.androidnetworking.common.ANRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.bean.zee.series.ZeeEpisode
import com.quarinex.`fun`.ui.main.thirdparty.zeepy.seasons.ZeeEpiActivity

/** A tapped episode plays after a fresh ZEE5 token (ZeeStreamCallback), as a ZEE5 movie does. */
class EpisodePlayClickListener(private val adapter: SelretorAdapter, private val activity: ZeeEpiActivity) : OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        App.getInstance().showRewardedAd(activity)
        val episode = adapter.items[position] as ZeeEpisode
        activity.state.showProgress(activity)
        ANRequest<ANRequest<*>>(ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>("https://useraction.zee5.com/token/platform_tokens.php?platform_name=web_app"))
            .getAsString(ZeeStreamCallback(episode.id!!, activity, episode.title.toString(), activity.state))
    }
}

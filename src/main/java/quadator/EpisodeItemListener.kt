package quadator

import adapter.HomeContentAdapter
import android.view.View
import app.dialogs.PlayerLauncher
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarinex.`fun`.model.bean.soft.SoftEpisodes
import com.quarinex.`fun`.ui.main.thirdparty.dorrirel.details.QuadaTorActivity

/** A tapped episode plays its link in the player. */
class EpisodeItemListener(private val adapter: HomeContentAdapter, private val activity: QuadaTorActivity) : OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val episode = adapter.data[position] as SoftEpisodes
        PlayerLauncher.launchUrl(activity, episode.link, title = episode.episodeTitle ?: episode.title)
    }
}

package app.zee.episode

import com.quarinex.`fun`.ui.main.thirdparty.zeepy.seasons.ZeeEpiActivity

/** A tapped season chip (its position) loads that season's episodes. */
class EpisodeSelectFunction(private val activity: ZeeEpiActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.viewModel.refreshDetailsList(position)
    }
}

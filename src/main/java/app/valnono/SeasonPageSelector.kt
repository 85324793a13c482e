package app.valnono

import com.quarinex.`fun`.ui.main.thirdparty.hot.tvshow.ValnoNoActivity

/** A season chip's position: loads that season's episodes. */
class SeasonPageSelector(private val activity: ValnoNoActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.viewModel.refreshDetailsList(position)
    }
}

package quadator

import com.quarinex.`fun`.ui.main.thirdparty.dorrirel.details.QuadaTorActivity

/** A season chip's position: loads that season's episodes. */
class GenreClickListener(private val activity: QuadaTorActivity) : (Int) -> Unit {
    override fun invoke(position: Int) {
        activity.viewModel.refreshDetailsList(position)
    }
}

package quadator

import android.view.View
import com.quarinex.`fun`.ui.main.thirdparty.dorrirel.details.QuadaTorActivity

/** The reload button after a failed load: runs the screen's first load again. */
class ReloadClickListener(private val activity: QuadaTorActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = activity.viewModel
        viewModel.launch({ viewModel.getDetailsCategoryContinuation(activity.isEpisode, activity.seasonNumber) },
            { viewModel.getDetailsCategoryEnd() }, showErrorToast = false)
    }
}

package app.valnono

import android.view.View
import com.quarinex.`fun`.ui.main.thirdparty.hot.tvshow.ValnoNoActivity

/** The reload button after a failed load: loads the show's seasons and first season again. */
class RefreshClickListener(private val activity: ValnoNoActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = activity.viewModel
        viewModel.launch({ viewModel.getDetailsCategory(activity.seasonNumber) }, { viewModel.finishDetailsCategory() })
    }
}

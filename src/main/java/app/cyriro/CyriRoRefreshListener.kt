/*
 * Handles a swipe-to-refresh gesture by launching a reload of the activity's current genre list on
 * the activity's view model.
 */
package app.cyriro

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quarinex.`fun`.ui.main.thirdparty.hot.cyriro.CyriRoListsActivity

class CyriRoRefreshListener constructor(private val activity: CyriRoListsActivity):
    SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        val viewModel = activity.viewModel
        val type = activity.genreType
        // On failure the finish step clears loading and sets the empty flag from the list already
        // held, and the error toast flag is off.
        viewModel.launch(
            block = { RefreshDetailsListCoroutine(viewModel, type)() },
            error = { RefreshDetailsFinishCoroutine(viewModel)() },
            showErrorToast = false,
        )
    }

}

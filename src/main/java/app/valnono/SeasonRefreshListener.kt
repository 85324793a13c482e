package app.valnono

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.quarinex.`fun`.ui.main.thirdparty.hot.tvshow.ValnoNoActivity

/** Pull-to-refresh reloads the checked season's episodes. */
class SeasonRefreshListener(private val activity: ValnoNoActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.viewModel.refreshDetailsList()
    }
}

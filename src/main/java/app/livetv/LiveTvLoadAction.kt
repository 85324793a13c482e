package app.livetv

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import kotlinx.coroutines.CoroutineScope

// ══════════════════════════════════════════════════════════════════════
// LiveTvLoadAction
// Load-more callback of the channel list. Runs the paging request
// through the fragment's view model.
// ══════════════════════════════════════════════════════════════════════

class LiveTvLoadAction(private val fragment: LiveTvFragment) : OnLoadMoreListener {

    override fun onLoadMore() {
        val vm   = fragment.vm

        val task: suspend CoroutineScope.() -> Unit = { vm.loadMoreProjectListCoroutine() }
        val ends: suspend (Exception) -> Unit = { vm.loadMoreEndCoroutine() }
        // Passes the load task and its end task in one launch; a failure shows no error toast.
        vm.launch(task, ends, showErrorToast = false)
    }
}

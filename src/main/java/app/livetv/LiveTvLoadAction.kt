package app.livetv

// ══════════════════════════════════════════════════════════════════════
// LiveTvLoadAction
// Load-more callback of the channel list. Runs the paging request
// through the fragment's view model.
// ══════════════════════════════════════════════════════════════════════

class LiveTvLoadAction(private val fragment: LiveTvFragment) : m4.c_2 {

    override fun a() {
        val vm   = fragment.vm

        val task = LoadMoreProjectListCoroutine(vm)
        val ends = LoadMoreEndCoroutine(vm)
        // Passes the load task and its end task in one launch; no progress dialog is shown.
        vm.launch(task, ends, isShowDialog = false)
    }
}

package mxlist

import m4.c_2

class LoadMxTask(val position: Int, val fragment: MxListFragment) :
        c_2 {
    /**
     * Loads more items for this position. On error LoadMoreEndJob runs and no toast is shown.
     */
    override fun a() {
        fragment.viewModel.launch(
                job = LoadMoreProjectListJob(fragment.viewModel, position),
                error = LoadMoreEndJob(fragment.viewModel),
                showErrorToast = false
        )
    }
}

package app.foryou

import m4.c_2

class ForYouRefreshListener(
    private val fragment: ForYouFragment
) : c_2 {
    /**
     * Runs when the list asks for more items; failures show no toast.
     */
    override fun a() {
        val viewModel = fragment.viewModel
        viewModel.launch({ loadMoreProjectList(viewModel) }, { loadMoreProjectListEnd(viewModel) }, showErrorToast = false)
    }
}

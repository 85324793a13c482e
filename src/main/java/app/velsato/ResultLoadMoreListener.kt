package app.velsato

import m4.c_2

class ResultLoadMoreListener(
    private val fragment: ZeeResultFragment
) : c_2 {

    /**
     * A failed load-more ends paging silently, with no error toast.
     */
    override fun a() {
        val vm = fragment.resultViewModel()
        vm.launch(
            block = { LoadMoreListAction(vm)() },
            error = { LoadMoreEndAction(vm)() },
            showErrorToast = false
        )
    }
}

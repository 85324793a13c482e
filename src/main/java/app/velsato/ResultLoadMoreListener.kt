/*
 * Forwards each load-more request to the fragment's view model as a LoadMoreListAction.
 */
package app.velsato

import com.chad.library.adapter.base.listener.OnLoadMoreListener

class ResultLoadMoreListener(
    private val fragment: ZeeResultFragment
) : OnLoadMoreListener {

    override fun onLoadMore() {
        val vm = fragment.resultViewModel()
        // The error block runs LoadMoreEndAction without a toast.
        vm.launch(
            block = { LoadMoreListAction(vm)() },
            error = { LoadMoreEndAction(vm)() },
            showErrorToast = false
        )
    }
}

package app.sworld.epi

import app.ui.adapter.LoadState
import com.google.common.collect.l0_2
import com.quarinex.`6`.SwEpiActivity
import m4.c_2

class EpiRefreshAction(private val projectId: String, private val activity: SwEpiActivity) : c_2 {

    override fun a() {
        val viewModel = activity.getViewModel() as SwEpiViewModel
        // Page advances before the fetch, so the first call requests page 2 after the page-1 load.
        viewModel.launch(block = {
            viewModel.page++
            viewModel.loadState.value = LoadState.LOADING

            val newList = viewModel.repository.value.fetchSwEpi(projectId, viewModel.page)
            if (newList.isNullOrEmpty()) {
                // A null or empty page means no more data; errors also end paging.
                viewModel.loadState.value = LoadState.END
            } else {
                val appendList = l0_2.d(viewModel.projectList.value, newList)
                viewModel.projectList.value = appendList
            }
        }, error = {
            viewModel.loadState.value = LoadState.END
        }, showLoading = false)
    }
}

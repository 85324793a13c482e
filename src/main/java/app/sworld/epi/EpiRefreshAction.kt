/*
 * Loads the next page of episodes when the list asks for more and appends it to the view model's
 * list, using the view model's loadState to report loading and the end of the list.
 */
package app.sworld.epi

import app.ui.adapter.LoadState
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.quarinex.`fun`.ui.main.thirdparty.sworld.epi.SwEpiActivity

class EpiRefreshAction(private val projectId: String, private val activity: SwEpiActivity) : OnLoadMoreListener {

    override fun onLoadMore() {
        val viewModel = activity.getViewModel() as SwEpiViewModel
        // The page number goes up before the fetch and is not rolled back on error. After a
        // refresh sets it to 1, the first load-more requests page 2.
        viewModel.launch(block = {
            viewModel.page++
            viewModel.loadState.value = LoadState.LOADING

            val newList = viewModel.repository.value.fetchSwEpi(projectId, viewModel.page)
            if (newList.isNullOrEmpty()) {
                // A null or empty page counts as the end of the list, as does any error.
                viewModel.loadState.value = LoadState.END
            } else {
                // Requires projectList to already hold the first page, because `!!` throws if it
                // is null.
                val appendList = viewModel.projectList.value!! + newList
                viewModel.projectList.value = appendList
            }
        }, error = {
            viewModel.loadState.value = LoadState.END
        }, showErrorToast = false)
    }
}

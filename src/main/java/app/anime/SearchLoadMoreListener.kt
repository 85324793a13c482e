package app.anime

import app.ui.adapter.LoadState
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.quarinex.`fun`.model.api.RetrofitClient

class SearchLoadMoreListener(
    private val fragment: TPSearchResultFragment
) : OnLoadMoreListener {

    override fun onLoadMore() {
        val viewModel = fragment.viewModel

        viewModel.launch({
            viewModel.message.value = LoadState.LOADING

            val resultData = viewModel.state

            val response = RetrofitClient.mxApiService.getSearchTwo(
                resultData.body,
                viewModel.sectionId,
                viewModel.query,
                viewModel.nextToken,
                viewModel.queryId
            )

            // The first section must be an MxSearchItem. A null next link marks the last page:
            // its items are appended and loading ends.
            val searchDTO = response.sections[0].next
            // Expects four fields in the fixed order next, query, sectionId, queryId, e.g.
            // "next=a1&query=cat&sectionId=5&queryId=9" gives nextToken "a1".
            if (searchDTO != null) viewModel.readPaging(searchDTO)

            // Append new results
            viewModel.results.value = viewModel.results.value!! +
                response.sections[0].items
            if (searchDTO == null) viewModel.message.value = LoadState.END

        }, {
            viewModel.message.value = LoadState.END
        }, showErrorToast = false)
    }
}

/*
 * Fetches the next publisher page after nextCursor and appends its items to projectItems, keeping
 * the items already loaded.
 */
package app.detail

import app.ui.adapter.LoadState
import com.quarinex.`fun`.model.api.RetrofitClient

suspend fun MxPubViewModel.loadMoreProjectList(path: String, id: String) {
    loadState.value = LoadState.LOADING

    apiService.run {
        RetrofitClient.mxApiService
            .getSun2(
                path, "publisher", id, nextCursor, 1
            ).let {
                // A null next link keeps the old cursor, and paging then ends below.
                it.next?.let { next -> nextCursor = next.replace("finalId=", "").replace("&pageDirection=1", "") }
                projectItems.value = projectItems.value.orEmpty() + it.items
                if (it.items.isEmpty() || it.next == null) loadState.value = LoadState.END
            }
    }
}

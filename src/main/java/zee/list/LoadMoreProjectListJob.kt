/*
 * Loads the next project page into the view model, splitting the type string into category and
 * subtype, appending results to items and setting END once a page has no items.
 */
package zee.list

import app.ui.adapter.LoadState

suspend fun ZeeListViewModel.loadMoreProjectListJob(type: String) {
    page++
    loadState.value = LoadState.LOADING
    if (type.contains("@")) {
        type.split("@").also {
            category = it[0]
            subtype = it[1]
        }
    } else {
        category = type
        subtype = type
    }
    val bean = repository.fetchProjects(category, subtype, page)
    items.value = items.value!! + bean.items
    // A null or empty item list both end paging.
    if (bean.items?.let { it.isEmpty() } != false) {
        loadState.value = LoadState.END
    }
}

/*
 * Loads the next page for the presenter's query with a new token and appends it to the results.
 */
package app.velsato

import app.ui.adapter.LoadState

class LoadMoreListAction(
    private val presenter: FeedPresenter
) {
    suspend operator fun invoke() {
        presenter.page++
        presenter.loadState.value = LoadState.LOADING
        val token = presenter.repository.getToken()
        val newItems = presenter.repository.search(presenter.query, token, presenter.page)
        // Throws if searchResults holds no list yet.
        presenter.searchResults.value = presenter.searchResults.value!! + newItems
        if (newItems.isEmpty()) {
            presenter.loadState.value = LoadState.END
        }
    }
}

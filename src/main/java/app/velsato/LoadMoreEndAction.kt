/*
 * Sets the presenter's load-more state to END and changes nothing else.
 */
package app.velsato

import app.ui.adapter.LoadState

class LoadMoreEndAction(
    private val presenter: FeedPresenter
) {
    suspend operator fun invoke() {
        presenter.loadState.value = LoadState.END
    }
}

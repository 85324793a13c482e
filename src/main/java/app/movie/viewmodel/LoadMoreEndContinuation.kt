/*
 * Sets the shared view model's load state to END, ending further paging.
 */
package app.movie.viewmodel

import app.ui.adapter.LoadState

class LoadMoreEndContinuation(
    private val viewModel: MovieViewModel
) {
    suspend operator fun invoke() {
        viewModel.loadState.value = LoadState.END
    }
}

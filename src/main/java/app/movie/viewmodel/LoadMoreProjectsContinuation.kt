/*
 * Loads the next page of movies for the checked genre and appends it to the view model's list.
 */
package app.movie.viewmodel

import app.ui.adapter.LoadState

class LoadMoreProjectsContinuation(
    private val viewModel: MovieViewModel
) {
    suspend operator fun invoke() {
        viewModel.pageNumber++
        viewModel.loadState.value = LoadState.LOADING
        // Returns early if genres or the checked position are unset, after the page number has
        // already been advanced.
        val catList = viewModel.genres.value ?: return
        val catPos = viewModel.checkedPosition.value ?: return
        val catId = catList[catPos].id

        // Category id 0 stands for the unfiltered movie list
        val projectInfo = if (catId == 0) viewModel.repository.getMovie(
            viewModel.pageNumber,
            10
        ) else viewModel.repository.getMovieListByCat(
            cat = catId!!,
            pageNum = viewModel.pageNumber,
            pageSize = 10
        )
        viewModel.movies.value = viewModel.movies.value!! + projectInfo.data

        // An empty or null page switches the state to END; otherwise LOADING remains.
        if (projectInfo.data.isNullOrEmpty())
            viewModel.loadState.value = LoadState.END
    }
}

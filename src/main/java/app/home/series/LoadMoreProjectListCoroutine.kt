/*
 * Advances the page counter and appends the next ten series of the selected genre to seriesList,
 * setting loadState to END once a page comes back empty or null.
 */
package app.home.series

import app.ui.adapter.LoadState

suspend fun SeriesViewModel.LoadMoreProjectListCoroutine() {
    page++
    loadState.value = LoadState.LOADING
    val genres = genres.value ?: return
    val categoryId = selectedPosition.value ?: return
    val categoryId1 = genres[categoryId].id
    // As in SeriesViewModel, genre id 0 fetches the unfiltered series list.
    val pg = if (categoryId1 == 0) {
        repository.value.getSeries(page = page, size = 10)
    } else {
        repository.value.getSeriesListByCat(categoryId = categoryId1!!, page = page, size = 10)
    }
    seriesList.value = seriesList.value!! + pg.data.orEmpty()
    if (pg.data == null || pg.data.isEmpty()) {
        loadState.value = LoadState.END
    }
}

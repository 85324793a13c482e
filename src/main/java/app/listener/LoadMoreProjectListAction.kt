/*
 * Loads the next page for the selected genre and appends it to projectList. loadState goes to
 * LOADING first and to END when that page comes back empty.
 */
package app.listener

import app.ui.adapter.LoadState

suspend fun NorravikViewModel.loadMoreProjectList() {
    page++

    loadState.value = LoadState.LOADING

    val genres = this.genres.value ?: return
    val position = checkedPosition.value ?: return
    val genre = genres[position]

    val otherList = repository.getVidlist(genre.id!!, page)

    // Appending keeps earlier pages, so page 2 items follow page 1 items.
    this.projectList.value = projectList.value!! + otherList
    if (otherList.isEmpty()) {
            loadState.value = LoadState.END
    }
}

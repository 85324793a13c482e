/*
 * Loads the next page of movies and series, ten of each, shuffles them together and appends them
 * to the feed. It marks the end when either source has nothing more.
 */
package app.foryou

import app.ui.adapter.LoadState
import java.util.Collections

suspend fun ForYouViewModel.loadMoreProjectList() {
    loadState.value = LoadState.LOADING

    val temp = mainItems.value
    val data = repository.getMovieCommon(page + 1, 10).data
    val listn = repository.getSeriesCommon(page + 1, 10)
    page++
    var getData = data + listn.data
    var finaldata = getData.toMutableList()

    finaldata.let {
        Collections.shuffle(finaldata)
        mainItems.value = temp!! + finaldata.toMutableList()
    }

    // page now names the page just appended, so these calls fetch it again; a null or empty result
    // from either source sets END.
    if (repository.getMovieCommon(page, 10).data.isNullOrEmpty()) {
        loadState.value = LoadState.END
    } else if (repository.getSeriesCommon(page, 10).data.isNullOrEmpty()) {
        loadState.value = LoadState.END
    }
}

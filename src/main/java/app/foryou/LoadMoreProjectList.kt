package app.foryou

import app.ui.adapter.LoadState
import com.google.common.collect.l0_2
import java.util.Collections

suspend fun ForYouViewModel.loadMoreProjectList() {
    page++

    loadState.value = LoadState.LOADING

    val temp = mainItems.value
    val data = repository.fetchMoviesCommon(page, 10).data
    val listn = repository.fetchSeriesCommon(page, 10)
    var getData = data + listn.data
    var finaldata = getData.toMutableList()

    finaldata.let {
        // Shuffling mixes up to ten movies and ten series before they join temp.
        Collections.shuffle(finaldata)
        mainItems.value = l0_2.d(
            temp,
            lh.n_2.v0(finaldata)
        )
    }

    // The same page is requested again; either list null or empty ends paging.
    if (repository.fetchMoviesCommon(page, 10).data.isNullOrEmpty()) {
        loadState.value = LoadState.END
    } else if (repository.fetchSeriesCommon(page, 10).data.isNullOrEmpty()) {
        loadState.value = LoadState.END
    }
}

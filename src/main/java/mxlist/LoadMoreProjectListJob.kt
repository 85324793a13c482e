package mxlist

import app.ui.adapter.LoadState
import com.google.common.collect.l0_2

internal suspend fun MxListViewModel.loadMoreProjectListJob(type: Int) {
    // The index advances before the fetch, so after the first page (0) this requests page 1.
    pageIndex += 1
    this.loadState.value = LoadState.LOADING
    val moreProjectCards = service.fetchMxList(50, pageIndex,type,true)
    this.projects.value = l0_2.d(
        this.projects.value,
        moreProjectCards.items
    )
}

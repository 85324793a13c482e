/*
 * Fetches the next page and appends its items to the current list; pageIndex is raised before the
 * request, so after an initial page-0 load the first call asks for page 1.
 */
package mxlist

import app.ui.adapter.LoadState
import com.quarinex.`fun`.model.bean.mxbean.list.MxListItem
import com.quarinex.`fun`.model.bean.mxbean.list.MxListPages
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal suspend fun MxListViewModel.loadMoreProjectListJob(type: Int) {
    pageIndex += 1
    this.loadState.value = LoadState.LOADING
    val moreProjectCards: MxListPages<MxListItem> = suspendCoroutineUninterceptedOrReturn { service.fetchMxList(type, pageIndex, 50, true, it) }
    // projects must already hold a list, since a null value makes the !! throw.
    this.projects.value = this.projects.value!! +
        moreProjectCards.items
}

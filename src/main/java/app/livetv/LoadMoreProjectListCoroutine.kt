/*
 * Increments page and marks loading, then fetches that page for the selected category, where id 0
 * means all channels. It appends the result to projects, and an empty or null page sets END. It
 * returns early without genres or a selection.
 */
package app.livetv

import app.ui.adapter.LoadState

suspend fun LiveTvViewModel.loadMoreProjectListCoroutine() {
            page++
            loadState.value = LoadState.LOADING
        val repoCategories = genres.value?:return
        val index = checkedPosition.value?:return


            val list = if (repoCategories[index].id==0){
                repository.loadChannels(page,10).data
            }
            else{
                repository.loadChannelsByCategory(repoCategories[index].id!!,page,10).data
            }

         projects.value = projects.value!! + list

            if (list.isNullOrEmpty()) {
                loadState.value = LoadState.END
            }

}

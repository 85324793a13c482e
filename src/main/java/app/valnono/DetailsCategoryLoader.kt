/*
 * Loads the season list for sid, keeps it in allItems, then loads the first season's free episodes
 * into detailsItems.
 */
package app.valnono

import com.quarinex.`fun`.model.api.RetrofitClient

//fetch from the web
suspend fun ValnoNoViewModel.getDetailsCategory(sid: Int) {
    isLoading.value = true
    showContent.value = false
    val result = RetrofitClient.hotApiService.getSeasonList(sid,2,0,10000,"PCTV","IN")
    val items = result.body!!.results!!.assets!!.items!!
    // Uses only the first season, so the list must not be empty; its id, categoryId and contentId
    // feed vpt, vid and categoryId.
    val episodeSeason = items[0]
    val vpt = episodeSeason.id.toString()
    val vid = episodeSeason.categoryId.toString()
    val categoryId = episodeSeason.contentId.toString()
    allItems.value = items.toMutableList()
    // this is fetching free eps only
    val list = service.fetchEpisodes(vpt,vid,categoryId,"0", "10000").body!!.results!!.assets!!.items!!.toMutableList().filter { !it.premium!! }
    detailsItems.value = list.toList()
    isLoading.value = false
}

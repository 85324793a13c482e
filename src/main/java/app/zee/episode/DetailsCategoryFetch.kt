/*
 * Publishes a series' seasons, then the first season's episodes, raising loading and clearing
 * detailsReady first; detailsReady stays false here until detailsCategoryDone sets it.
 */
package app.zee.episode

import com.quarinex.`fun`.model.api.RetrofitClient

/**
 * 详情页分类拉取：
 * 1. 获取 token
 * 2. 拉取季列表
 * 3. 用第一个季 id 拉取该季剧集
 * 以上数据获取成功后写入 LiveData（季、剧集）。
 */
suspend fun ZeeEpiViewModel.detailsCategoryFetch(sid: String) {
    this.loading.value = true
    this.detailsReady.value = false

    val token = this.getRepository().fetchToken()

    val seasonsResponse = RetrofitClient.zeeApiServiceSeason
        .getListSeason(sid, "en", "IN", token)

    val seasonList = seasonsResponse.seasons
    // An empty season list throws here, before seasons is written.
    val firstSeasonId = seasonList[0].id

    this.seasons.value = seasonList

    val episodesResponse = this.getRepository()
        .fetchEpisodes(firstSeasonId!!, token, 0)

    this.episodes.value = episodesResponse.episode
    this.loading.value = false
}

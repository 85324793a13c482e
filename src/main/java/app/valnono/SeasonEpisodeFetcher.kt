package app.valnono

import com.quarinex.`fun`.model.api.RetrofitClient

/** The episodes of one Hot season (its id, categoryId and contentId), from offset, size of them. */
class SeasonEpisodeFetcher {
    suspend fun fetchEpisodes(vpt: String, vid: String, categoryId: String, offset: String, size: String) =
        RetrofitClient.hotApiService.getEpisodeList(vpt, vid, categoryId, offset, size, "PCTV", "IN")
}

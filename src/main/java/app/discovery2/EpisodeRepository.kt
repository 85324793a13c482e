/*
 * Fetches one page of episodes for a season and show through the shared Retrofit client and
 * unwraps the reply into a list.
 */
package app.discovery2

import com.quarinex.`fun`.model.api.DisApiService
import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.discovery.DataDis

class EpisodeRepository {

    suspend fun loadEpisodes(seasonNumber: String, showID: String, page: Int, token: String?): List<DataDis> {

        return RetrofitClient.disApiService
            .getList("episodeNumber", seasonNumber, showID, "100", page, token).apiData()

    }

}

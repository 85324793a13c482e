/*
 * Fetches the seasons for an id and the episodes for a season id from the soft API service,
 * unwrapping each response with apiData.
 */
package quadator

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.soft.SoftSeasons

class QuadaTorRepository {
    suspend fun getEpisodeList(seasonID: Int) =
        RetrofitClient.softApiService.getSoftEpisodes(seasonID).apiData()

    suspend fun getSeasons(pid: Int): List<SoftSeasons> {
        return RetrofitClient.softApiService.getSoftSeasons(pid).apiData()
    }
}

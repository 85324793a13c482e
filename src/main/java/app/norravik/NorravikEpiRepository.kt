/*
 * Fetches the episodes for an id from the API service and returns the response's apiData() result.
 */
package app.norravik

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.priletia.VidEpi

class NorravikEpiRepository {
    
    suspend fun fetchEpis(id: String): List<VidEpi> {
        val mxEpisodes = RetrofitClient.norravikApiService.getVidEpi(id).apiData()
        return mxEpisodes
    }
}

/*
 * Fetches genres and paged video lists from the Priletia API service, unwrapping each response
 * with apiData.
 */
package app.priletia

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.priletia.VidGenre
import com.quarinex.`fun`.model.bean.priletia.VidList

class PrileTiaRepository {
    suspend fun getVidGenre(): List<VidGenre> = RetrofitClient.getPriletiaApiService().getVidGenre().apiData()

    /**
     * link and page are passed through unchanged.
     */
    suspend fun getVidlist(link: String, page: Int): List<VidList> = RetrofitClient.getPriletiaApiService().getVidlist(link, page).apiData()
}

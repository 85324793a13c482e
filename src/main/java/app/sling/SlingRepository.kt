/*
 * Suspend calls on softApiService that return Sling items for a group and genre, or the genre
 * list, unwrapped by apiData.
 */
package app.sling

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.sling.SlingBean
import com.quarinex.`fun`.model.bean.soft.SoftGenres

class SlingRepository {
    suspend fun getSling(group: String, genre: String): List<SlingBean> = RetrofitClient.softApiService.getsling(group, genre).apiData()

    suspend fun getSlingGenre(): List<SoftGenres> = RetrofitClient.softApiService.getSlingGenre().apiData()
}

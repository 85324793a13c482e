/*
 * Fetches one page of discovery list entries through the shared Retrofit service and unwraps the
 * payload with apiData.
 */
package app.discovery

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.discovery.DisListData

class DisRepository {
    suspend fun getDisList(page: Int): List<DisListData> {
        return RetrofitClient.apistatic.getDisList(page).apiData()
    }
}

/*
 * Fetches explore beans for an optional category through getExploreBean and returns the apiData
 * result.
 */
package explore

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.ExploreBean

class ExploreRepository {

    suspend fun fetchExploreBeans(category: String?): List<ExploreBean> {
        val response = RetrofitClient.apistatic.getExploreBean(category).apiData()
        return response
    }
}

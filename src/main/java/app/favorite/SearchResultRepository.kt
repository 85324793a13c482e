/*
 * Fetches search results for a term and category from the shared Retrofit search endpoint.
 */
package app.favorite

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.CommonBean

class SearchResultRepository  {
    suspend fun search(searchTerm: String?, category: String?): List<CommonBean> {
        return RetrofitClient.apisearch.searching(
                searchTerm, category,
            ).apiData()
    }
}

/*
 * Fetches find entries and hot words from the static Retrofit API and unwraps each response with
 * apiData.
 */
package search

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.HotWord
import com.quarinex.`fun`.model.bean.SearchFind

class SearchHistoryRepository {
    suspend fun getFind(): List<SearchFind> = RetrofitClient.apistatic.getFind().apiData()
    suspend fun getHotSearch(): List<HotWord> = RetrofitClient.apistatic.getHotWords().apiData()

}

/*
 * Fetches one page of list items for a type from the Retrofit service, unwrapping apiData.
 */
package app.sworld.list

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.main.sworld.SworldList

class SwListRepository {
    suspend fun getSwList(type: String, page: Int): List<SworldList> =
        RetrofitClient.appApiServe.getSwList(type, page).apiData()
}

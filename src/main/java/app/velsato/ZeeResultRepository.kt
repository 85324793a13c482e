/*
 * Wraps the remote API: getToken fetches an access token, and search takes that token with a query
 * and page number, unwrapping each response into plain values.
 */
package app.velsato

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.zee.ZeeItem

class ZeeResultRepository {
    suspend fun getToken(): String =
        RetrofitClient.zeeApiServiceSeason
            .getToken("https://useraction.zee5.com/token/platform_tokens.php?platform_name=web_app")
            .apiToken()

    suspend fun search(query: String, token: String, page: Int): List<ZeeItem> =
        RetrofitClient.zeeApiServiceSeason
            .getSearch(query, "0", "50", "0,6", "IN", "en,gu,hi,pa,ta,te", "en", "5", page, token)
            .apiZeeData()
}

package zee.list

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.zee.ZeeItem
import com.quarinex.`fun`.model.bean.zee.ZeePages

/** One page of the ZEE5 catalogue in a genre ([category]) and asset subtype (movie, tvshow ...). */
class ZeeRepository {
    suspend fun fetchProjects(category: String, subtype: String, page: Int): ZeePages<ZeeItem> =
        RetrofitClient.zeeApiServiceSeason.getList(
            "content", "release_date", "DESC", "20", category, "IN", "en", "en,gu,hi,pa,ta,te", subtype, page
        )
}

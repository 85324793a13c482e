/*
 * Wraps two calls of the Retrofit service in suspend functions: one fetches genres, the other one
 * page of items for a link, each unwrapped with apiData.
 */
package app.listener

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.priletia.VidGenre
import com.quarinex.`fun`.model.bean.priletia.VidList

/**
 * 数据仓库类，负责从Streamani API获取数据
 */
class NorravikRepository {

    suspend fun getVidGenre(): List<VidGenre> {
        return RetrofitClient.norravikApiService.getVidGenre().apiData()
    }

    suspend fun getVidlist(link: String, page: Int): List<VidList> {
        return RetrofitClient.norravikApiService.getVidlist(link, page).apiData()
    }
}

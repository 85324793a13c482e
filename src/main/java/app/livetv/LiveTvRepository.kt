/*
 * Provides suspend wrappers around three channel endpoints of RetrofitClient.appApiServe: a paged
 * channel list, the genre list, and a paged list of channels for one genre id. Each call unwraps
 * its response with apiData(), and the class holds no state.
 */
package app.livetv

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.main.MainGenre
import com.quarinex.`fun`.model.main.MainLive
import com.quarinex.`fun`.model.main.MainPagination

class LiveTvRepository {

    suspend fun loadChannels(page: Int, pageSize: Int): MainPagination<MainLive> =
        RetrofitClient.appApiServe.getChannels(page, pageSize).apiData()

    suspend fun loadCategories(): List<MainGenre> =
        RetrofitClient.appApiServe.getChannelsGenre().apiData()

    suspend fun loadChannelsByCategory(categoryId: Int, page: Int, pageSize: Int): MainPagination<MainLive> =
        RetrofitClient.appApiServe.getChannelsGenres(categoryId, page, pageSize).apiData()
}

/*
 * Fetches one page of movies or of series from RetrofitClient's API service and unwraps each
 * response with apiData into a MainPagination of MainCommon items.
 */
package app.foryou

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.main.MainCommon
import com.quarinex.`fun`.model.main.MainPagination

class ForYouRepository {
    suspend fun getMovieCommon(page: Int, pageSize: Int): MainPagination<MainCommon> {
        return RetrofitClient.appApiServe.getMoviesCommon(page, pageSize).apiData()
    }

    suspend fun getSeriesCommon(page: Int, pageSize: Int): MainPagination<MainCommon> {
        return RetrofitClient.appApiServe.getSeriesCommon(page, pageSize).apiData()
    }
}

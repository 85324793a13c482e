package app.home.series

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.main.MainGenre
import com.quarinex.`fun`.model.main.MainPagination
import com.quarinex.`fun`.model.main.MainSeries

/**
 * Each call unwraps its response with apiData(). page and size are passed to the API
 * unchanged.
 */
class SeriesRepository {
    suspend fun getAllCategories(): List<MainGenre> = RetrofitClient.appApiServe.getSeriesGenre().apiData()
    suspend fun getSeries(page: Int, size: Int): MainPagination<MainSeries> =
        RetrofitClient.appApiServe.getSeries(page,size).apiData()
    suspend fun getSeriesListByCat(categoryId: Int, page: Int, size: Int): MainPagination<MainSeries> = RetrofitClient.appApiServe.getSeriesGenres(categoryId,page,size).apiData()
}

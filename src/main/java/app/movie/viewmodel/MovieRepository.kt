/*
 * Fetches genres and movie pages through the shared RetrofitClient API service, passing every
 * response through apiData() so callers get the model objects directly.
 */
package app.movie.viewmodel

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.main.MainGenre
import com.quarinex.`fun`.model.main.MainMovie
import com.quarinex.`fun`.model.main.MainPagination

class MovieRepository {

    suspend fun getAllCategories(): List<MainGenre> =
        RetrofitClient.appApiServe.getMoviesGenre().apiData()

    suspend fun getMovie(page: Int, pageSize: Int): MainPagination<MainMovie> =
        RetrofitClient.appApiServe.getMovies(page, pageSize).apiData()

    /**
     * cat selects the genre; pageNum and pageSize are passed to getMoviesGenres unchanged.
     */
    suspend fun getMovieListByCat(
        cat: Int,
        pageNum: Int,
        pageSize: Int
    ): MainPagination<MainMovie> =
        RetrofitClient.appApiServe.getMoviesGenres(cat, pageNum, pageSize).apiData()

}

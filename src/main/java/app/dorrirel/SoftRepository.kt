/*
 * Wraps two Retrofit services behind suspend calls: genres for a type come from apistatic, and a
 * genre's items come from softApiService.
 */
package app.dorrirel

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.soft.SoftGenres
import com.quarinex.`fun`.model.bean.soft.SoftList

class SoftRepository {

     suspend fun getSoftGenre(type : String): List<SoftGenres> =
         RetrofitClient.apistatic.getSoftGenre(type).apiData()

    suspend fun getSoftList(genreId: String): List<SoftList> =
        RetrofitClient.softApiService.getSoftList(genreId).apiData()
}

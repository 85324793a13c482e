/*
 * Fetches the movie lists for a genre type through the shared Retrofit API client and unwraps
 * their data.
 */
package app.cyriro

import com.quarinex.`fun`.model.bean.hotbean.HotMoviesList
import com.quarinex.`fun`.model.api.RetrofitClient

class CyriRoRepository {

    suspend fun getGenList(type: String): List<HotMoviesList> {
        return RetrofitClient.apistatic.getCyriRoList(type).apiData()
    }

}

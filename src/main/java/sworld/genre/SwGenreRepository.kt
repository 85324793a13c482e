/*
 * Fetches the genre list through RetrofitClient's app API and unwraps it with apiData.
 */
package sworld.genre

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.main.sworld.SworldGenre

class SwGenreRepository {

    suspend fun fetchSwGenre(): List<SworldGenre> {
        return RetrofitClient.appApiServe.getSwGenre().apiData()
    }
}

/*
 * Fetches one page of a project's episodes through the shared Retrofit API client.
 */
package app.sworld.epi

import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.main.sworld.SworldEpi

class SwEpiRepository {
    suspend fun fetchSwEpi(projectId: String, pageIndex: Int): List<SworldEpi> {
        return RetrofitClient.appApiServe.getSwEpi(projectId, pageIndex).apiData()
    }
}

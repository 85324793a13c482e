package com.quarinex.`fun`.model.api

import com.quarinex.`fun`.model.bean.priletia.VidEpi
import com.quarinex.`fun`.model.bean.priletia.VidGenre
import com.quarinex.`fun`.model.bean.priletia.VidList
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Priletia and Norravik catalogues of the app's own API: one interface, two base paths
 * (RetrofitClient.getPriletiaApiService() and norravikApiService).
 */
interface VidApiService {
    @GET("genre")
    suspend fun getVidGenre(): ApiResult<List<VidGenre>>

    /**
     * link is a genre id; page counts from 1.
     */
    @GET("list")
    suspend fun getVidlist(@Query("link") link: String, @Query("page") page: Int): ApiResult<List<VidList>>

    @GET("epi")
    suspend fun getVidEpi(@Query("id") id: String): ApiResult<List<VidEpi>>
}

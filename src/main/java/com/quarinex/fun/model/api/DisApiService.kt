package com.quarinex.`fun`.model.api

import com.quarinex.`fun`.model.bean.discovery.DataDis
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

/**
 * The Discovery catalogue (RetrofitClient.disApiService). The show lists come from
 * ApiService.getDisList.
 */
interface DisApiService {
    /**
     * The episodes of one season of a show; token is the stored "dis_token" cookie, sent when set.
     */
    @GET("content/videos")
    suspend fun getList(@Query("sort") sort: String, @Query("filter[seasonNumber]") seasonNumber: String,
                        @Query("filter[show.id]") showId: String, @Query("page[size]") pageSize: String,
                        @Query("page[number]") page: Int, @Header("cookie") token: String?): DisApiResult<List<DataDis>>
}

package com.quarinex.`fun`.model.api

import com.quarinex.`fun`.model.bean.mxbean.MxBean
import com.quarinex.`fun`.model.bean.mxbean.MxPages
import com.quarinex.`fun`.model.bean.mxbean.MxSearch
import com.quarinex.`fun`.model.bean.mxbean.MxSearchItem
import com.quarinex.`fun`.model.bean.mxbean.list.MxListItem
import com.quarinex.`fun`.model.bean.mxbean.list.MxListPages
import com.quarinex.`fun`.model.bean.mxbean.tvshow.EpiPages
import com.quarinex.`fun`.model.bean.mxbean.tvshow.Tab
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The MX catalogue (RetrofitClient.mxApiService). Paged answers carry a next link such as
 * "finalId=abc&pageDirection=1"; its cursor goes back as finalId with pageDirection.
 */
interface MxApiService {
    @GET("list")
    suspend fun getMxList(@Query("category") category: Int, @Query("page") page: Int,
                          @Query("pageSize") pageSize: Int, @Query("noSelfImage") noSelfImage: Boolean): MxListPages<MxListItem>

    /**
     * path is the publisher path of a "pubpath@pubid" entry, id its publisher id.
     */
    @GET("{path}")
    suspend fun getSun(@Path(value = "path", encoded = true) path: String, @Query("type") type: String,
                       @Query("id") id: String): MxPages<MxBean>

    @GET("{path}")
    suspend fun getSun2(@Path(value = "path", encoded = true) path: String, @Query("type") type: String,
                        @Query("id") id: String, @Query("finalId") finalId: String,
                        @Query("pageDirection") pageDirection: Int): MxPages<MxBean>

    /**
     * The seasons of a show, as the containers of its first tab.
     */
    @GET("detail/tab")
    suspend fun getTvShowDetails(@Query("type") type: String, @Query("id") id: String): EpiPages<Tab>

    /**
     * The episodes of a season container.
     */
    @GET("detail/collection")
    suspend fun getTVEpisode(@Query("type") type: String, @Query("id") id: String): MxPages<MxBean>

    @GET("detail/collection")
    suspend fun getTVEpisode2(@Query("type") type: String, @Query("id") id: String,
                              @Query("finalId") finalId: String, @Query("pageDirection") pageDirection: Int): MxPages<MxBean>

    /**
     * body is the JSON body the search screens hold (app.anime.JsonBody). The first section's next
     * link reads "next=..&query=..&sectionId=..&queryId=..", the arguments of getSearchTwo.
     */
    @POST("search")
    suspend fun getSearch(@Body body: RequestBody, @Query("query") query: String,
                          @Query("type") type: String): MxSearch<MxSearchItem>

    @POST("search/more")
    suspend fun getSearchTwo(@Body body: RequestBody, @Query("sectionId") sectionId: String,
                             @Query("query") query: String, @Query("next") next: String,
                             @Query("queryId") queryId: String): MxSearch<MxSearchItem>
}

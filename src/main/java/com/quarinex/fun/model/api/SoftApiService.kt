package com.quarinex.`fun`.model.api

import com.quarinex.`fun`.model.bean.sling.SlingBean
import com.quarinex.`fun`.model.bean.soft.SoftEpisodes
import com.quarinex.`fun`.model.bean.soft.SoftGenres
import com.quarinex.`fun`.model.bean.soft.SoftList
import com.quarinex.`fun`.model.bean.soft.SoftSeasons
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Soft and Sling lists of the app's own API (RetrofitClient.softApiService); the Soft genres
 * come from ApiService.getSoftGenre.
 */
interface SoftApiService {
    @GET("api/sonyliv/list")
    suspend fun getSoftList(@Query("id") genreId: String): ApiResult<List<SoftList>>

    @GET("api/sonyliv/seasons")
    suspend fun getSoftSeasons(@Query("id") pid: Int): ApiResult<List<SoftSeasons>>

    @GET("api/sonyliv/episodes")
    suspend fun getSoftEpisodes(@Query("id") seasonId: Int): ApiResult<List<SoftEpisodes>>

    @GET("api/sling/genre")
    suspend fun getSlingGenre(): ApiResult<List<SoftGenres>>

    /**
     * genre "cat" lists the items of genre group; an empty genre lists them all.
     */
    @GET("api/sling/list")
    suspend fun getsling(@Query("group") group: String, @Query("genre") genre: String): ApiResult<List<SlingBean>>
}

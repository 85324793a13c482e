package com.quarinex.`fun`.model.api

import com.quarinex.`fun`.model.bean.hotbean.HotBody
import com.quarinex.`fun`.model.bean.hotbean.HotstarItem
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The Hot catalogue (RetrofitClient.hotApiService). Every call names the platform ("PCTV") and
 * the country ("IN"); lists arrive as body.results.assets.items, search hits as body.results.items.
 */
interface HotApiService {
    /**
     * url is a tray link taken from the catalogue (a channel's uri, a list's value).
     */
    @GET
    suspend fun getMovieList(@Url url: String, @Header("x-platform-code") platform: String,
                             @Header("x-country-code") country: String): HotBody<HotstarItem>

    /**
     * The seasons of show id; each season's id, categoryId and contentId select its episodes.
     */
    @GET("seasons")
    suspend fun getSeasonList(@Query("id") id: Int, @Query("type") type: Int, @Query("offset") offset: Int,
                              @Query("size") size: Int, @Header("x-platform-code") platform: String,
                              @Header("x-country-code") country: String): HotBody<HotstarItem>

    @GET("episodes")
    suspend fun getEpisodeList(@Query("id") id: String, @Query("categoryId") categoryId: String,
                               @Query("contentId") contentId: String, @Query("offset") offset: String,
                               @Query("size") size: String, @Header("x-platform-code") platform: String,
                               @Header("x-country-code") country: String): HotBody<HotstarItem>

    @GET("search")
    suspend fun getSearchList(@Query("q") q: String, @Query("size") size: String,
                              @Header("x-platform-code") platform: String,
                              @Header("x-country-code") country: String): HotBody<HotstarItem>
}

/*
 * Declares Retrofit suspend GET calls for searching content, listing it by a caller-given path,
 * and fetching a show's seasons and a season's episodes. getToken, getList and getListSeason take
 * no page argument, while getSearch, getList and getEpi take an Int page query. Callers supply the
 * x-access-token header value to getSearch, getEpi and getListSeason; getList sends none.
 */
package com.quarinex.`fun`.model.api

import com.quarinex.`fun`.model.bean.zee.ZeeItem
import com.quarinex.`fun`.model.bean.zee.ZeePages
import com.quarinex.`fun`.model.bean.zee.series.ZeeEpisode
import com.quarinex.`fun`.model.bean.zee.series.ZeeSeasonTvData
import com.quarinex.`fun`.model.bean.zee.series.ZeeTvData
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ZeeApiService {
    @GET
    suspend fun getToken(@Url url: String): ZeeTokenApiResult<String>

    /**
     * The start and limit values are sent alongside the separate numeric page query.
     */
    @GET("content/getContent/search")
    suspend fun getSearch(
        @Query("q") q: String,
        @Query("start") start: String,
        @Query("limit") limit: String,
        @Query("asset_type") asset_type: String,
        @Query("country") country: String,
        @Query("languages") languages: String,
        @Query("translation") translation: String,
        @Query("version") version: String,
        @Query("page") page: Int,
        @Header("x-access-token") token: String
    ): ZeepySearchApiResult<List<ZeeItem>>

    /**
     * With encoded set to true, the path is inserted as given, so "a/b" yields two segments rather
     * than "a%2Fb".
     */
    @GET(value = "{path}")
    suspend fun getList(
        @Path(value = "path", encoded = true) path: String,
        @Query("sort_by_field") sort_by_field: String,
        @Query("sort_order") sort_order: String,
        @Query("page_size") page_size: String,
        @Query("genres") genres: String,
        @Query("country") country: String,
        @Query("translation") translation: String,
        @Query("languages") languages: String,
        @Query("asset_subtype") asset_subtype: String,
        @Query("page") page: Int
    ): ZeePages<ZeeItem>

    /**
     * Episodes are selected by the season_id query rather than by a path segment.
     */
    @GET(value = "content/tvshow/")
    suspend fun getEpi(
        @Query("season_id") season_id: String,
        @Query("type") type: String,
        @Query("translation") translation: String,
        @Query("country") country: String,
        @Query("on_air") on_air: String,
        @Query("asset_subtype") asset_subtype: String,
        @Query("limit") limit: String,
        @Query("page") page: Int,
        @Header("x-access-token") token: String
    ): ZeeTvData<ZeeEpisode>

    /**
     * Here the id is URL-encoded by default, unlike the path in getList.
     */
    @GET(value = "content/tvshow/{id}")
    suspend fun getListSeason(
        @Path(value = "id") id: String,
        @Query("translation") translation: String,
        @Query("country") country: String,
        @Header(value = "x-access-token") token: String
    ): ZeeSeasonTvData<ZeeEpisode>
}

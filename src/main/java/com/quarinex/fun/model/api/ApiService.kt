/*
 * Declares the Retrofit endpoints as suspend functions, so each call suspends the calling
 * coroutine until the body is parsed. Each path resolves against the Retrofit instance's base URL.
 * Every method returns an ApiResult envelope, and callers unwrap it with apiData(), which throws
 * ApiException when errorCode is non-zero or data is missing. @Path values are URL-encoded into
 * the path, and @Query values are appended as query parameters. Paged calls take a page number,
 * and the later group also takes a limit. Their results come back wrapped in InfinityStone or
 * MainPagination.
 */
package com.quarinex.`fun`.model.api

import com.quarinex.`fun`.model.bean.CommonBean
import com.quarinex.`fun`.model.bean.ExploreBean
import com.quarinex.`fun`.model.bean.HotWord
import com.quarinex.`fun`.model.bean.LiveTvCommon
import com.quarinex.`fun`.model.bean.MoviesCommon
import com.quarinex.`fun`.model.bean.SearchFind
import com.quarinex.`fun`.model.bean.SeriesCommon
import com.quarinex.`fun`.model.bean.TpLive
import com.quarinex.`fun`.model.bean.discovery.DisListData
import com.quarinex.`fun`.model.bean.homebean.Banner
import com.quarinex.`fun`.model.bean.homebean.Explore
import com.quarinex.`fun`.model.bean.homebean.Genre
import com.quarinex.`fun`.model.bean.homebean.HomeData
import com.quarinex.`fun`.model.bean.homebean.LatestLiveTv
import com.quarinex.`fun`.model.bean.homebean.LatestMovie
import com.quarinex.`fun`.model.bean.homebean.LatestSeries
import com.quarinex.`fun`.model.bean.hotbean.HotMoviesList
import com.quarinex.`fun`.model.bean.infintyStone.InfinityStone
import com.quarinex.`fun`.model.bean.soft.SoftGenres
import com.quarinex.`fun`.model.main.MainCommon
import com.quarinex.`fun`.model.main.MainGenre
import com.quarinex.`fun`.model.main.MainHome
import com.quarinex.`fun`.model.main.MainLive
import com.quarinex.`fun`.model.main.MainLiveMode
import com.quarinex.`fun`.model.main.MainMovie
import com.quarinex.`fun`.model.main.MainPagination
import com.quarinex.`fun`.model.main.MainSeries
import com.quarinex.`fun`.model.main.sworld.SworldEpi
import com.quarinex.`fun`.model.main.sworld.SworldGenre
import com.quarinex.`fun`.model.main.sworld.SworldList
import com.quarinex.`fun`.model.main.lorvelio.TLGenre
import com.quarinex.`fun`.model.main.lorvelio.TLList
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiService {

    /**
     * The first group takes no arguments and reads fixed data paths; each list arrives whole, not
     * paged.
     */
    @GET("data/latest/series/data")
    suspend fun getLatestSeries(): ApiResult<List<LatestSeries>>

    @GET("data/latest/movies/data")
    suspend fun getLatestMovie(): ApiResult<List<LatestMovie>>

    @GET("data/latest/livetv/data")
    suspend fun getLatestLiveTv(): ApiResult<List<LatestLiveTv>>

    /**
     * getHomeData and getBanner request the same path and differ only in the type the list is
     * parsed into, HomeData or Banner.
     */
    @GET("data/latest/banner/data")
    suspend fun getHomeData(): ApiResult<List<HomeData>>

    @GET("data/latest/banner/data")
    suspend fun getBanner(): ApiResult<List<Banner>>

    @GET("data/list/livetv")
    suspend fun getLiveTvCategories(): ApiResult<List<Genre>>

    /**
     * cat and page fill the two path segments, so cat 3 and page 2 request
     * data/streaming/3/2/data. Items come back as LiveTvCommon inside InfinityStone.
     */
    @GET("data/streaming/{cat}/{page}/data")
    suspend fun getLiveTvListByCat(@Path( value = "cat") cat: Int, @Path( value = "page") page: Int): ApiResult<InfinityStone<LiveTvCommon>>

    @GET("data/list/series")
    suspend fun getSeriesCategories(): ApiResult<List<Genre>>

    /**
     * Same cat/page path scheme as the live TV list, under data/series; the movies call below uses
     * data/movies.
     */
    @GET("data/series/{cat}/{page}/data")
    suspend fun getSeriesListByCat(@Path( value = "cat") cat: Int, @Path( value = "page") page: Int): ApiResult<InfinityStone<SeriesCommon>>

    @GET("data/list/movies")
    suspend fun getMoviesCategories(): ApiResult<List<Genre>>

    @GET("data/movies/{cat}/{page}/data")
    suspend fun getMovieListByCat(@Path( value = "cat") cat: Int, @Path( value = "page") page: Int): ApiResult<InfinityStone<MoviesCommon>>

    //-----------------------------------------------mainElements---------------------------------------------

    @GET("search2.php")
    suspend fun searching(@Query( value = "q") keywords: String?, @Query( value = "type") type: String?): ApiResult<MutableList<CommonBean>>

    /**
     * The search call above sends keywords as q and type as type; Retrofit drops any query
     * parameter whose value is null. Hot words come back as a MutableList, so callers may change
     * the list they receive.
     */
    @GET("api/hotkey.json")
    suspend fun getHotWords(): ApiResult<MutableList<HotWord>>

    /**
     * type is appended right after genre with no slash, so type "1" requests api/sonyliv/genre1.
     */
    @GET("api/sonyliv/genre{type}")
    suspend fun getSoftGenre(@Path( value = "type") type: String): ApiResult<List<SoftGenres>>

    @GET("api/searchfind")
    suspend fun getFind(): ApiResult<MutableList<SearchFind>>

    @GET("api/explore.json")
    suspend fun getExplore(): ApiResult<MutableList<Explore>>

    /**
     * Same concatenation: type "2" yields api/explore2.
     */
    @GET("api/explore{type}")
    suspend fun getExploreBean(@Path( value = "type") type: String?): ApiResult<List<ExploreBean>>

    /**
     * Here type follows Hot directly, for example "X" gives api/thirdparty/HotX; getTpLive below
     * does the same after live.
     */
    @GET("api/thirdparty/Hot{type}")
    suspend fun getCyriRoList(@Path( value = "type") type: String): ApiResult<List<HotMoviesList>>

    @GET("api/thirdparty/live{type}")
    suspend fun getTpLive(@Path( value = "type") type: String): ApiResult<MutableList<TpLive>>

    @GET("raja/genre")
    suspend fun getTLGenre(): ApiResult<List<TLGenre>>

    /**
     * id is sent as a query string, so id "5" becomes raja/list?id=5.
     */
    @GET("raja/list")
    suspend fun getTLList(@Query( value = "id") id: String): ApiResult<List<TLList>>

    @GET("wserial/genre")
    suspend fun getSwGenre(): ApiResult<List<SworldGenre>>

    /**
     * Both arguments are query parameters, so type "a" and page 2 give
     * wserial/channel/list?type=a&page=2.
     */
    @GET("wserial/channel/list")
    suspend fun getSwList(@Query( value = "type") type: String,
                          @Query( value = "page") page: Int): ApiResult<List<SworldList>>

    /**
     * Episodes are fetched by show id and page in the same query style.
     */
    @GET("wserial/show/epi")
    suspend fun getSwEpi(@Query( value = "id") id: String,
                         @Query( value = "page") page: Int): ApiResult<List<SworldEpi>>

    /**
     * page is the last path segment, so page 3 requests api/thirdparty/discoverycollection/3.
     */
    @GET("api/thirdparty/discoverycollection/{page}")
    suspend fun getDisList(@Path( value = "page") page: Int): ApiResult<List<DisListData>>

    /**
     * These two return a single object rather than a list.
     */
    @GET("home")
    suspend fun getHome(): ApiResult<MainHome>

    @GET("livemode")
    suspend fun getLiveMode(): ApiResult<MainLiveMode>

    /**
     * Genre lists are unpaged; the genre-filtered calls that follow take id, page and limit as
     * query parameters.
     */
    @GET("livegenre")
    suspend fun getChannelsGenre(): ApiResult<List<MainGenre>>

    /**
     * For example id 4, page 1 and limit 20 request channels/genre?id=4&page=1&limit=20, returning
     * one MainPagination page of MainLive.
     */
    @GET("channels/genre")
    suspend fun getChannelsGenres(@Query( value = "id") id: Int,
                                  @Query( value = "page") page: Int,
                                  @Query( value = "limit") limit: Int): ApiResult<MainPagination<MainLive>>

    @GET("moviegenre")
    suspend fun getMoviesGenre(): ApiResult<List<MainGenre>>

    @GET("movies/genre")
    suspend fun getMoviesGenres(@Query( value = "id") id: Int,
                                @Query( value = "page") page: Int,
                                @Query( value = "limit") limit: Int): ApiResult<MainPagination<MainMovie>>

    @GET("seriesgenre")
    suspend fun getSeriesGenre(): ApiResult<List<MainGenre>>

    @GET("series/genre")
    suspend fun getSeriesGenres(@Query( value = "id") id: Int,
                                @Query( value = "page") page: Int,
                                @Query( value = "limit") limit: Int): ApiResult<MainPagination<MainSeries>>

    /**
     * Featured lists take only page and limit.
     */
    @GET("channels/featured")
    suspend fun getChannelsFeatured(@Query( value = "page") page: Int,
                                    @Query( value = "limit") limit: Int): ApiResult<MainPagination<MainLive>>

    @GET("movies/featured")
    suspend fun getMoviesFeatured(@Query( value = "page") page: Int,
                                  @Query( value = "limit") limit: Int): ApiResult<MainPagination<MainMovie>>

    @GET("series/featured")
    suspend fun getSeriesFeatured(@Query( value = "page") page: Int,
                                  @Query( value = "limit") limit: Int): ApiResult<MainPagination<MainSeries>>

    /**
     * getChannels and getChannelsCommon request the same channels path with the same parameters;
     * only the item type differs, MainLive versus MainCommon. Movies and series follow the same
     * pattern.
     */
    @GET("channels")
    suspend fun getChannels(@Query( value = "page") page: Int, @Query( value = "limit") limit: Int): ApiResult<MainPagination<MainLive>>

    @GET("movies")
    suspend fun getMovies(@Query( value = "page") page: Int, @Query( value = "limit") limit: Int): ApiResult<MainPagination<MainMovie>>

    @GET("series")
    suspend fun getSeries(@Query( value = "page") page: Int, @Query( value = "limit") limit: Int): ApiResult<MainPagination<MainSeries>>

    /**
     * The three Common calls all yield MainPagination<MainCommon>, so channels, movies and series
     * share one item type.
     */
    @GET("channels")
    suspend fun getChannelsCommon(@Query( value = "page") page: Int, @Query( value = "limit") limit: Int): ApiResult<MainPagination<MainCommon>>

    @GET("movies")
    suspend fun getMoviesCommon(@Query( value = "page") page: Int, @Query( value = "limit") limit: Int): ApiResult<MainPagination<MainCommon>>

    @GET("series")
    suspend fun getSeriesCommon(@Query( value = "page") page: Int, @Query( value = "limit") limit: Int): ApiResult<MainPagination<MainCommon>>
}

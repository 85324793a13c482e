package com.quarinex.`fun`.model.api

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app's HTTP services. Cookies the servers set are kept per host until clearCookie().
 * The app's own API lives at the remote key "appApi"; the third-party catalogues at their hosts.
 * LocalServerInterceptor sends every call to a server on this machine when quarinex.server is set.
 */
object RetrofitClient {
    private val cookies = HashMap<String, List<Cookie>>()

    private val cookieJar = object : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            synchronized(this@RetrofitClient.cookies) {
                val kept = (this@RetrofitClient.cookies[url.host] ?: emptyList()).filter { old ->
                    cookies.none { it.name == old.name && it.domain == old.domain && it.path == old.path }
                }
                this@RetrofitClient.cookies[url.host] = kept + cookies
            }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> =
            synchronized(cookies) { cookies[url.host] ?: emptyList() }
    }

    fun clearCookie() {
        synchronized(cookies) { cookies.clear() }
    }

    private val client by lazy {
        OkHttpClient.Builder().cookieJar(cookieJar).addInterceptor(LocalServerInterceptor()).build()
    }

    /** Base address of the app's own API (remote key "appApi"), ending with "/". */
    private val appApi: String get() = image.ImageLoader.getPrefs(core.AppContextHolder.context).getString("appApi")

    private inline fun <reified T> service(baseUrl: String): T = Retrofit.Builder().baseUrl(baseUrl).client(client)
        .addConverterFactory(GsonConverterFactory.create()).build().create(T::class.java)

    val appApiServe: ApiService by lazy { service(appApi) }
    val apistatic: ApiService get() = appApiServe
    val apisearch: ApiService get() = appApiServe
    val softApiService: SoftApiService by lazy { service(appApi) }
    val norravikApiService: VidApiService by lazy { service(appApi + "norravik/") }
    private val priletia: VidApiService by lazy { service(appApi + "priletia/") }
    fun getPriletiaApiService() = priletia

    val mxApiService: MxApiService by lazy { service("https://api.mxplay.com/") }
    val hotApiService: HotApiService by lazy { service("https://api.hotstar.com/") }
    val zeeApiServiceSeason: ZeeApiService by lazy { service("https://gwapi.zee5.com/") }
    val disApiService: DisApiService by lazy { service("https://ap2-prod-direct.discoveryplus.in/") }
}

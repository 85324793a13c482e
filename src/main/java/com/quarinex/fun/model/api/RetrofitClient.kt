package com.quarinex.`fun`.model.api

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * The app's HTTP services. Cookies the servers set are kept per host until clearCookie().
 */
object RetrofitClient {
    private val cookies = HashMap<String, List<Cookie>>()

    private val cookieJar = object : CookieJar {
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            synchronized(this@RetrofitClient.cookies) { this@RetrofitClient.cookies[url.host] = cookies }
        }

        override fun loadForRequest(url: HttpUrl): List<Cookie> =
            synchronized(cookies) { cookies[url.host] ?: emptyList() }
    }

    fun clearCookie() {
        synchronized(cookies) { cookies.clear() }
    }
}

package com.quarinex.`fun`.model.api

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The one setting that points the app's HTTP requests at a server on this machine: with the system
 * property quarinex.server (e.g. http://127.0.0.1:8080) every request goes to that scheme, host and
 * port, path and query kept (repeated slashes merged, as web servers do: "appApi" + "/token"), and
 * the host the code named travels in the X-Original-Host header so that the server
 * (stubs/server/ContentServer.java) can tell the sites apart. Without the property, requests go
 * where the code sends them.
 */
class LocalServerInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = System.getProperty(PROPERTY)?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port)
            .encodedPath(request.url.encodedPath.replace(Regex("/+"), "/")).build()
        return chain.proceed(request.newBuilder().url(url).header(ORIGINAL_HOST, request.url.host).build())
    }

    companion object {
        const val PROPERTY = "quarinex.server"
        const val ORIGINAL_HOST = "X-Original-Host"
    }
}

package com.quarinex.`fun`.model.api

import app.Screens
import android.os.Looper
import com.androidnetworking.common.ANRequest
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's services and its small HTTP client, sent by the quarinex.server setting to the stand-in
 * content server (stubs/server) instead of the hosts the code names.
 */
@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    companion object {
        @BeforeClass @JvmStatic fun startServer() = Screens.startServer()
        @AfterClass @JvmStatic fun stopServer() = Screens.stopServer()
    }

    /** Sends the request and runs the main looper until the listener hears back: the text, or the ANError. */
    private fun send(request: ANRequest<*>): Any {
        var result: Any? = null
        request.getAsString(object : StringRequestListener {
            override fun onResponse(response: String) {
                result = response
            }

            override fun onError(anError: ANError) {
                result = anError
            }
        })
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return result!!
    }

    @Test
    fun genrePageOfMoviesArrivesAsItsBean() {
        // genre 4 (Thriller) holds two movies: page 2 of one item each is the last
        val page = runBlocking { RetrofitClient.appApiServe.getMoviesGenres(4, 2, 1).apiData() }
        assertEquals(listOf("Night Shift"), page.data.map { it.title })
        assertEquals(2, page.total_pages)
        assertEquals(null, page.next_page)
    }

    @Test
    fun zeeContentNeedsTheTokenItWasIssued() {
        val zee = RetrofitClient.zeeApiServiceSeason
        val token = runBlocking { zee.getToken("https://useraction.zee5.com/token/platform_tokens.php?platform_name=web_app").apiToken() }
        assertEquals(listOf("401", "402"), runBlocking { zee.getListSeason("4", "en", "IN", token).seasons.map { it.id } })
        val refused = runCatching { runBlocking { zee.getListSeason("4", "en", "IN", "made-up") } }.exceptionOrNull()
        assertEquals(401, (refused as retrofit2.HttpException).code())
    }

    @Test
    fun pageGetAndJsonPostAnswerOnTheListener() {
        val page = send(ANRequest<ANRequest<*>>(ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>("https://nokiamasti.com/search/kite")))
        assertTrue(page.toString(), (page as String).contains("Paper Kites"))

        val post = ANRequest.PostRequestBuilder<ANRequest.PostRequestBuilder<*>>("https://ap2-prod-direct.discoveryplus.in/playback/v3/videoPlaybackInfo")
            .addHeaders("cookie", null)
            .setContentType("application/json;charset=utf-8")
            .addJSONObjectBody(JSONObject().put("videoId", "40102"))
        val info = JSONObject(send(ANRequest<ANRequest<*>>(post)) as String)
        val url = info.getJSONObject("data").getJSONObject("attributes").getJSONArray("streaming").getJSONObject(0).getString("url")
        assertTrue(url, url.endsWith("/media/40102.m3u8"))
    }

    @Test
    fun missingPageAndRefusedConnectionReachOnError() {
        assertTrue(send(ANRequest<ANRequest<*>>(ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>("https://nokiamasti.com/no/such/page"))) is ANError)
        val address = System.getProperty(LocalServerInterceptor.PROPERTY)
        System.setProperty(LocalServerInterceptor.PROPERTY, "http://127.0.0.1:1")
        try {
            assertTrue(send(ANRequest<ANRequest<*>>(ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>("https://checkip.example/"))) is ANError)
        } finally {
            System.setProperty(LocalServerInterceptor.PROPERTY, address)
        }
    }
}

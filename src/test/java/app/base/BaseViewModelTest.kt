package app.base

import app.Screens.waitFor
import com.google.gson.Gson
import com.quarinex.`fun`.App
import com.quarinex.`fun`.common.core.putSpValue
import com.quarinex.`fun`.model.api.ApiResult
import com.quarinex.`fun`.model.api.LocalServerInterceptor
import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.HotWord
import com.quarinex.`fun`.model.store.isLogin
import com.quarinex.pro.R
import kotlinx.coroutines.CoroutineScope
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** BaseViewModel.launch maps each failure of its block to what the user sees. */
@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    private fun launchAndWait(block: suspend CoroutineScope.() -> Unit) {
        val job = BaseViewModel().launch(block)
        waitFor { job.isCompleted }
    }

    @Test
    fun aRefusedConnectionShowsTheNetworkMessage() {
        System.setProperty(LocalServerInterceptor.PROPERTY, "http://127.0.0.1:1")
        try {
            launchAndWait { RetrofitClient.apistatic.getHotWords() }
        } finally {
            System.clearProperty(LocalServerInterceptor.PROPERTY)
        }
        assertEquals(App.instance.getString(R.string.network_request_failed), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun unreadableDataShowsTheParseMessage() {
        launchAndWait { Gson().fromJson("[", HotWord::class.java) }
        assertEquals(App.instance.getString(R.string.api_data_parse_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anExpiredLoginClearsTheUserAndTheCookies() {
        putSpValue("sp_user_info", App.instance, "userInfo", """{"id":7,"nickname":"n"}""")
        val cookies = RetrofitClient::class.java.getDeclaredField("cookies").apply { isAccessible = true }
            .get(null) as HashMap<String, List<Cookie>>
        cookies["api-host.example"] = listOf(Cookie.parse("https://api-host.example/".toHttpUrl(), "s=1")!!)
        assertTrue(isLogin())

        launchAndWait { ApiResult<String>(-1001, "please log in", null).apiData() }
        assertFalse(isLogin())
        assertTrue(cookies.isEmpty())
        assertEquals(null, ShadowToast.getTextOfLatestToast())
    }
}

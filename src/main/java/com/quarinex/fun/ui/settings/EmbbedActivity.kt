/*
 * Shows a web page full screen in landscape. initData sets the orientation and immersive flags,
 * configures the WebView and loads a target from the "param_id" extra. A target starting with
 * "http" is loaded as it is. Any other value is appended to the "slingUrl" string read through
 * ImageLoader. Permission requests from the page are passed to PermissionGrantRunnable on the UI
 * thread.
 */
package com.quarinex.`fun`.ui.settings

import android.content.pm.ActivityInfo
import android.os.Build
import android.view.View
import android.view.WindowManager
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.BaseViewModelActivity
import app.ui.settings.TextZoomDialogBase
import core.AppContextHolder
import com.quarinex.pro.R
import image.ImageLoader

class EmbbedActivity : BaseViewModelActivity<TextZoomDialogBase>() {
    /**
     * This is assigned only when the intent carries "param_id".
     */
    lateinit var paramId:String

    override fun getLayoutId(): Int {
       return R.layout.activity_embbed
    }


    override fun initData() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE

        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Without the extra, initData stops here. By then orientation and fullscreen are already
        // set, but the WebView is neither configured nor loaded.
        paramId = intent.getStringExtra("param_id") ?: return
        val dw: View = window.decorView
        // Sticky immersive mode hides the status and navigation bars, and a swipe shows them only
        // for a moment.
        dw.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        findViewById<WebView>(R.id.webembbed).settings.setSupportMultipleWindows(false)
        findViewById<WebView>(R.id.webembbed).settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        // Clearing the cache, including disk files, and the history means each opening starts with
        // no cached data and no back stack.
        findViewById<WebView>(R.id.webembbed).clearCache(true)
        findViewById<WebView>(R.id.webembbed).clearHistory()

        // forceDark exists only from API 29 (Q), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            findViewById<WebView>(R.id.webembbed).settings.forceDark = WebSettings.FORCE_DARK_ON
        }
        findViewById<WebView>(R.id.webembbed).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webembbed).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.webembbed).webViewClient = WebViewClient()


        findViewById<WebView>(R.id.webembbed).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webembbed).settings.pluginState = WebSettings.PluginState.ON
        findViewById<WebView>(R.id.webembbed).settings.allowFileAccess = false
        findViewById<WebView>(R.id.webembbed).settings.allowFileAccessFromFileURLs = false
        findViewById<WebView>(R.id.webembbed).settings.allowUniversalAccessFromFileURLs = false

        findViewById<WebView>(R.id.webembbed).webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest?) {
                // Requests are answered on the UI thread through the runnable, which grants only
                // the protected media resource.
                runOnUiThread(PermissionGrantRunnable(request))
            }
        }
        val slingUrl = ImageLoader.with(AppContextHolder.context).getString("slingUrl")
        // 完整地址直接加载，否则拼接在 slingUrl 后面
        if (paramId.startsWith("https") || paramId.startsWith("http"))
            findViewById<WebView>(R.id.webembbed).loadUrl(paramId)
        else findViewById<WebView>(R.id.webembbed).loadUrl(slingUrl + paramId)
    }

    override fun getViewModelClass(): Class<TextZoomDialogBase> {
        return TextZoomDialogBase::class.java
    }


}

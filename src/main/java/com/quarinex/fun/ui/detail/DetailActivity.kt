package com.quarinex.`fun`.ui.detail

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.quarinex.`fun`.model.bean.Article
import com.quarinex.`fun`.model.store.SettingsStore
import com.quarinex.pro.R
import kotlinx.android.synthetic.main.activity_detail.*
import webscrape.ConsoleChromeClient

/**
 * The in-app article page: the extra "param_article" (an Article) gives the title shown on top
 * and the link loaded below it, its text zoomed as the font size in Settings says.
 */
class DetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_detail)
        val article = intent.getSerializableExtra("param_article") as? Article
        tvTitle.text = article?.title
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.textZoom = SettingsStore.getWebTextZoom()
        // Links open inside this page instead of another app.
        webView.webViewClient = WebViewClient()
        webView.webChromeClient = ConsoleChromeClient()
        article?.link?.let { webView.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }
}

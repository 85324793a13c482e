package com.quarinex.`fun`.model.store

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.quarinex.`fun`.App

/** App settings: the day/night mode (AppCompat's mode; follows the system until set) and the web text zoom in percent. */
object SettingsStore {
    private const val KEY_NIGHT_MODE = "nightMode"
    private const val KEY_WEB_TEXT_ZOOM = "webTextZoom"
    private val sp get() = App.instance.getSharedPreferences("sp_settings", Context.MODE_PRIVATE)

    val nightMode: Int get() = sp.getInt(KEY_NIGHT_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

    fun setNightMode(nightMode: Boolean) = sp.edit().putInt(KEY_NIGHT_MODE,
        if (nightMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO).apply()

    fun getWebTextZoom() = sp.getInt(KEY_WEB_TEXT_ZOOM, 100)

    fun setWebTextZoom(textZoom: Int) = sp.edit().putInt(KEY_WEB_TEXT_ZOOM, textZoom).apply()
}

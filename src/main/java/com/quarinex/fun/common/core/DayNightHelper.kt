/*
 * Sets AppCompat's process-wide default night mode from SettingsStore.nightMode; activities
 * created after this call pick it up.
 */
package com.quarinex.`fun`.common.core

import androidx.appcompat.app.AppCompatDelegate
import com.quarinex.`fun`.model.store.SettingsStore

object DayNightHelper {

    /**
     * 应用程序级别的初始化
     */
    @JvmStatic
    fun init() {
        AppCompatDelegate.setDefaultNightMode(SettingsStore.nightMode)
    }
}

/*
 * Switch listener that applies the night-mode choice through KeyboardUtils first and then saves it
 * in SettingsStore.
 */
package com.quarinex.`fun`.ui.settings

import android.widget.CompoundButton
import com.quarinex.`fun`.model.store.SettingsStore
import util.KeyboardUtils

val NightModeChangeListener = CompoundButton.OnCheckedChangeListener{ view, isChecked ->
    KeyboardUtils.setNightMode(isChecked)
    SettingsStore.setNightMode(isChecked)
}

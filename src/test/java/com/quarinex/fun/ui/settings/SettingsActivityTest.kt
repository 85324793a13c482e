package com.quarinex.`fun`.ui.settings

import android.content.DialogInterface
import android.os.Looper
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.quarinex.`fun`.model.store.SettingsStore
import com.quarinex.pro.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The font-size dialog: OK saves the zoom picked on the bar, Cancel keeps (and shows again) the saved one. */
@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @Test
    fun theFontSizePickedIsSavedOnOkOnly() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val label = settings.findViewById<TextView>(R.id.tvFontSize)
        fun pick(progress: Int, button: Int) {
            settings.findViewById<android.view.View>(R.id.llFontSize).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<SeekBar>(R.id.seekBar)!!.progress = progress
            assertEquals("${progress + 50}%", label.text.toString())
            dialog.getButton(button).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }

        pick(70, DialogInterface.BUTTON_NEGATIVE)
        assertEquals(100, SettingsStore.getWebTextZoom())
        assertEquals("100%", label.text.toString())

        pick(70, DialogInterface.BUTTON_POSITIVE)
        assertEquals(120, SettingsStore.getWebTextZoom())
        assertEquals("120%", label.text.toString())
    }
}

/*
 * Builds the settings screen: initData first loads stored values into switches and labels, then
 * attaches listeners that write each later change straight back. Player toggles use the default
 * shared preferences, reading through one handle and writing through a single editor that every
 * player listener shares. Home-section toggles go through getSpValue and putSpValue on the
 * "Quarinex_Home_Settings" store. Night mode, back, cache clearing and language are handed to
 * shared listeners and helpers. The font-size dialog keeps the chosen zoom in an IntRef that its
 * seek listener and confirm button both receive.
 */
package com.quarinex.`fun`.ui.settings

import android.os.Build
import android.os.Environment
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatSeekBar
import app.base.BaseViewModelActivity
import app.dialogs.AppHelper
import app.result.Navigator
import app.ui.settings.FontSizeConfirmListener
import app.ui.settings.FontSizeDialogBase
import app.ui.settings.TextZoomSeekListener
import app.ui.settings.WebTextZoomSaver
import app.widget.ZoomSeekBarListener
import com.kyleduo.switchbutton.SwitchButton
import com.quarinex.`fun`.App
import com.quarinex.`fun`.common.core.getSpValue
import com.quarinex.`fun`.common.core.putSpValue
import com.quarinex.`fun`.model.store.SettingsStore
import com.quarinex.pro.R
import image.ImageLoader
import java.util.IllegalFormatFlagsException
import kotlin.jvm.internal.Ref
import util.KeyboardUtils

/**
 * Settings screen. Player switches live in the default shared preferences and default to off.
 * Home-section switches live in the "Quarinex_Home_Settings" store and default to on.
 */
class SettingsActivity : BaseViewModelActivity<FontSizeDialogBase>() {

  override fun getViewModelClass() =
      FontSizeDialogBase::class.java

  override fun getLayoutId() = R.layout.activity_settings

  override fun initData() {
    // Context.getColor(int) exists only from API 23, so older devices keep their default
    // navigation bar colour.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      var color = getColor(R.color.bgColorSecondary)
      window.navigationBarColor = color
    }
    val scDayNight = findViewById<SwitchButton>(R.id.scDayNight)
    // The switch starts from KeyboardUtils' current night-mode state, not from a value read out of
    // SettingsStore.
    scDayNight.isChecked = KeyboardUtils.isNightMode(this)
    val tvFontSize = findViewById<TextView>(R.id.tvFontSize)
    // Shows the stored zoom as a percentage, for example 120 becomes "120%".
    tvFontSize.text =
        StringBuilder().append(SettingsStore.getWebTextZoom()).append('%').toString()
    val tvClearCache = findViewById<TextView>(R.id.tvClearCache)
    // The same Navigator size text is computed again after a cache clear, so the row stays
    // current.
    tvClearCache.text = Navigator.getCacheSize(this)
    // If formatting the version string throws IllegalFormatFlagsException, the label keeps its
    // text from the layout.
    try {
      val tvAboutUs = findViewById<TextView>(R.id.tvAboutUs)
      tvAboutUs.text = getString(R.string.current_version, "17.0")
    } catch (ignore: IllegalFormatFlagsException) {
    }

    // Both calls take the default preferences file for this app's package, so reads through
    // sharedPrefs see what _editor writes.
    val sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this)
    val basePrefs = android.preference.PreferenceManager.getDefaultSharedPreferences(baseContext)
    // One editor serves all five player switches, and each listener calls apply() right after its
    // own put.
    val _editor = basePrefs.edit()

    var frameRateMatching = findViewById<SwitchButton>(R.id.frameRateMatching)
    // Player keys default to false, so a key that was never written shows the switch off.
    frameRateMatching.isChecked = sharedPrefs.getBoolean("frameRateMatching", false)
    var autoPiP = findViewById<SwitchButton>(R.id.autoPiP)
    autoPiP.isChecked = sharedPrefs.getBoolean("autoPiP", false)
    var tunneling = findViewById<SwitchButton>(R.id.tunneling)
    tunneling.isChecked = sharedPrefs.getBoolean("tunneling", false)
    var skipSilence = findViewById<SwitchButton>(R.id.skipSilence)
    skipSilence.isChecked = sharedPrefs.getBoolean("skipSilence", false)
    var repeatToggle = findViewById<SwitchButton>(R.id.repeatToggle)
    repeatToggle.isChecked = sharedPrefs.getBoolean("repeatToggle", false)


    val scontinueWatching = findViewById<SwitchButton>(R.id.continueWatching)
    // Home keys default to true, so a section whose key was never written shows as on.
    scontinueWatching.isChecked = getSpValue("Quarinex_Home_Settings",this,"continueWatching",true)
    // Each home switch writes under the same key string it was read from; changing either string
    // alone breaks the round trip.
    scontinueWatching.setOnCheckedChangeListener { buttonView, isChecked ->
      putSpValue("Quarinex_Home_Settings",this,"continueWatching",isChecked)
    }
    val sfeturedliveChannel = findViewById<SwitchButton>(R.id.feturedliveChannel)
    sfeturedliveChannel.isChecked = getSpValue("Quarinex_Home_Settings",this,"feturedliveChannel",true)
    sfeturedliveChannel.setOnCheckedChangeListener { buttonView, isChecked ->
      putSpValue("Quarinex_Home_Settings",this,"feturedliveChannel",isChecked)
    }
    val sfeturedMovie = findViewById<SwitchButton>(R.id.feturedMovie)
    sfeturedMovie.isChecked = getSpValue("Quarinex_Home_Settings",this,"feturedMovie",true)
    sfeturedMovie.setOnCheckedChangeListener { buttonView, isChecked ->
      putSpValue("Quarinex_Home_Settings",this,"feturedMovie",isChecked)
    }
    val sfeturedSeries = findViewById<SwitchButton>(R.id.feturedSeries)
    sfeturedSeries.isChecked = getSpValue("Quarinex_Home_Settings",this,"feturedSeries",true)
    sfeturedSeries.setOnCheckedChangeListener { buttonView, isChecked ->
      putSpValue("Quarinex_Home_Settings",this,"feturedSeries",isChecked)
    }
    val srecommendedLive = findViewById<SwitchButton>(R.id.recommendedLive)
    srecommendedLive.isChecked = getSpValue("Quarinex_Home_Settings",this,"recommendedLive",true)
    srecommendedLive.setOnCheckedChangeListener { buttonView, isChecked ->
      putSpValue("Quarinex_Home_Settings",this,"recommendedLive",isChecked)
    }
    val srecommendedMovie = findViewById<SwitchButton>(R.id.recommendedMovie)
    srecommendedMovie.isChecked = getSpValue("Quarinex_Home_Settings",this,"recommendedMovie",true)
    srecommendedMovie.setOnCheckedChangeListener { buttonView, isChecked ->
      putSpValue("Quarinex_Home_Settings",this,"recommendedMovie",isChecked)
    }
    val srecommendedSeries = findViewById<SwitchButton>(R.id.recommendedSeries)
    srecommendedSeries.isChecked = getSpValue("Quarinex_Home_Settings",this,"recommendedSeries",true)
    srecommendedSeries.setOnCheckedChangeListener { buttonView, isChecked ->
      putSpValue("Quarinex_Home_Settings",this,"recommendedSeries",isChecked)
    }

    // Tapping the language row opens the language dialog from AppHelper.
    findViewById<LinearLayout>(R.id.langroot).setOnClickListener {
      AppHelper.showLanguageDialog(this)
    }
    val tvLang = findViewById<TextView>(R.id.tvLang)
    // Shows the stored language code from the "kyte_lang" store, using the application instance as
    // context and "en" when nothing is stored.
    tvLang.text = getSpValue("kyte_lang",App.getInstance(),"lang","en")

    // Descriptions are chosen from the checked state set above, and the listeners below pick the
    // same strings, so the initial text and the text after a change agree.
    findViewById<TextView>(R.id.frameRateMatchingDesc).text = findViewById<SwitchButton>(R.id.frameRateMatching).isChecked.let { checked ->
      getString(if (checked) R.string.pref_framerate_matching_on else R.string.pref_framerate_matching_off)
    }
    findViewById<TextView>(R.id.autoPiPDesc).text = findViewById<SwitchButton>(R.id.autoPiP).isChecked.let { checked ->
      getString(if (checked) R.string.pref_auto_pip_on else R.string.pref_auto_pip_off)
    }
    findViewById<TextView>(R.id.skipSilenceDesc).text = findViewById<SwitchButton>(R.id.skipSilence).isChecked.let { checked ->
      getString(if (checked) R.string.pref_skip_silence_on else R.string.pref_skip_silence_off)
    }

    // Listeners are attached only after isChecked was set above, so filling the switches triggers
    // no preference writes.
    findViewById<SwitchButton>(R.id.frameRateMatching).setOnCheckedChangeListener { _, isChecked ->
      _editor.putBoolean("frameRateMatching", isChecked).apply()
      findViewById<TextView>(R.id.frameRateMatchingDesc).text = if (isChecked) getString(R.string.pref_framerate_matching_on) else getString(R.string.pref_framerate_matching_off)
    }
    findViewById<SwitchButton>(R.id.autoPiP).setOnCheckedChangeListener { _, isChecked ->
      _editor.putBoolean("autoPiP", isChecked).apply()
      findViewById<TextView>(R.id.autoPiPDesc).text = if (isChecked) getString(R.string.pref_auto_pip_on) else getString(R.string.pref_auto_pip_off)
    }
    // Tunneling and repeat have no description line.
    findViewById<SwitchButton>(R.id.tunneling).setOnCheckedChangeListener { _, isChecked ->
      _editor.putBoolean("tunneling", isChecked).apply()
    }
    findViewById<SwitchButton>(R.id.skipSilence).setOnCheckedChangeListener { _, isChecked ->
      _editor.putBoolean("skipSilence", isChecked).apply()
      findViewById<TextView>(R.id.skipSilenceDesc).text = if (isChecked) getString(R.string.pref_skip_silence_on) else getString(R.string.pref_skip_silence_off)
    }
    // The repeat switch only persists its state; nothing else on screen reacts to it.
    findViewById<SwitchButton>(R.id.repeatToggle).setOnCheckedChangeListener { _, isChecked ->
      _editor.putBoolean("repeatToggle", isChecked).apply()
    }



    // The back arrow uses the shared BackClickListener.
    findViewById<ImageView>(R.id.ivBack).setOnClickListener(BackClickListener)
    findViewById<SwitchButton>(R.id.scDayNight).setOnCheckedChangeListener(NightModeChangeListener)
    findViewById<LinearLayout>(R.id.llFontSize).setOnClickListener {
      showFontSizeDialog()
    }
    findViewById<LinearLayout>(R.id.llClearCache).setOnClickListener {
      // Clearing runs only after the user confirms; cancelling goes to the no-op
      // CancelClickListener.
      AlertDialog.Builder(this)
         .setMessage(R.string.confirm_clear_cache)
         .setPositiveButton(R.string.confirm) { _, _ ->
           Navigator.deleteDir(cacheDir)
           // The external cache directory is only deleted while shared storage is mounted.
           if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
             Navigator.deleteDir(externalCacheDir)
           }
           // Recomputes the size label after deleting, so the row shows what remains.
           val tvClearCache = findViewById<TextView>(R.id.tvClearCache)
           tvClearCache.text = Navigator.getCacheSize(this)
         }
         .setNegativeButton(R.string.cancel, CancelClickListener)
         .show()
    }
    // The version row only shows a toast through checkNewVersion; no version lookup happens.
    findViewById<LinearLayout>(R.id.llCheckVersion).setOnClickListener {
      checkNewVersion()
    }
  }

  /**
   * Opens the text-zoom dialog. selectedZoom starts at the stored zoom and the same IntRef goes to
   * both TextZoomSeekListener and WebTextZoomSaver, so the confirm button sees whatever the seek
   * listener leaves in it.
   */
  private fun showFontSizeDialog() {
    val webTextZoom = SettingsStore.getWebTextZoom()
    val selectedZoom = Ref.IntRef()
    selectedZoom.element = webTextZoom
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.font_size)
    val dialogView = LayoutInflater.from(this).inflate(R.layout.view_change_text_zoom, null)
    // With the offset of 50 below, a stored zoom of 120 sets progress 70, and a zoom of 50 sets
    // progress 0.
    val seekBar = dialogView.findViewById<AppCompatSeekBar>(R.id.seekBar)
    // the seek bar starts at a zoom of 50%
    seekBar.progress = webTextZoom - 50
    // The seek listener gets the zoom read when the dialog opened as well as the shared ref.
    dialogView.findViewById<AppCompatSeekBar>(R.id.seekBar)
        .setOnSeekBarChangeListener(ZoomSeekBarListener(TextZoomSeekListener(this, webTextZoom, selectedZoom)))
    // Cancel gets FontSizeConfirmListener with the zoom read at open, while confirm gets
    // WebTextZoomSaver with the shared selectedZoom.
    builder.setView(dialogView).setNegativeButton(R.string.cancel, FontSizeConfirmListener(this, webTextZoom))
        .setPositiveButton(R.string.confirm, WebTextZoomSaver(selectedZoom)).show()
  }

  /**
   * Only shows the "stay tuned" string as a toast through ImageLoader.
   */
  private fun checkNewVersion() {
    ImageLoader.showToast(this, getString(R.string.stay_tuned))
  }

  companion object {
    const val defaultValue = 0
  }
}

/*
 * Shows a fullscreen splash screen, asks for any storage and phone permissions not yet granted,
 * and closes if certain capture or editing packages are installed or, outside TV mode, if the root
 * check fails. Otherwise it copies several values from settingsOf(AppContextHolder) into default
 * shared preferences. It then loads a splash image chosen by UI mode and, when a link is set,
 * makes the image open it. A Handler counts skipSeconds down once per second before
 * LaunchMainRunnable starts the main screen, so that field is the state shared between onCreate
 * and the timer.
 */
package com.quarinex.`fun`.ui.splash

import android.Manifest
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import core.AppContextHolder
import app.base.BaseActivity
import com.ZackModz.msg.MyDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quarinex.pro.R
import androidx.core.app.ActivityCompat as PermissionRequester
import androidx.core.content.ContextCompat
import security.RootDetector
import settings.settingsOf

class SplashActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_splash
    /**
     * Incremented on each onCreate of this instance; nothing in this class reads it.
     */
    var createCount = 0
    var permissions = arrayOf<String>(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    /**
     * Start value for the countdown: the label shows 4 down to 0, and the main screen opens on the
     * sixth tick, about six seconds after onCreate.
     */
    var skipSeconds = 5

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so it comes ahead of the base activity's setup.
        MyDialog.ShowMyMsg(this)
        super.onCreate(savedInstanceState)
        createCount++
        val decorView = window.decorView
        val uiOptions =
            (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_FULLSCREEN)
        // Immersive sticky hides the status and navigation bars and lets them reappear briefly on
        // a swipe; the layout flags keep content laid out as if the bars were absent.
        decorView.systemUiVisibility = uiOptions
        val needRequestPermissionList = ArrayList<String>()
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needRequestPermissionList.add(permission)
            }
        }
        // Only ungranted permissions are requested, with request code 100; the request is
        // asynchronous, so onCreate carries on without waiting for the answer.
        if (!needRequestPermissionList.isEmpty()) {
            val permissionArray = needRequestPermissionList.toTypedArray()
            PermissionRequester.requestPermissions(this, permissionArray, 100)
        }
        val packageManager: PackageManager = getPackageManager()
        val httpCanary = isPackageInstalled("col.guoshi.httpcanary", packageManager)
        isPackageInstalled("col.quarinex.fun", packageManager)
        val com_minhui = isPackageInstalled("col.minhui.networkcapture", packageManager)
        val com_gryshirts = isPackageInstalled("apl.greyshirts.sslcapture", packageManager)
        val aPremium = isPackageInstalled("col.guoshi.httpcanary.premium", packageManager)
        val wifi = isPackageInstalled("col.minhui.wifianalyzer", packageManager)
        val apkParser = isPackageInstalled("col.gmail.heagoo.apkeditor.parser", packageManager)
        val appCloner = isPackageInstalled("col.applisto.appcloner.premium", packageManager)
        val apkEditor = isPackageInstalled("col.gmail.heagoo.apkeditor", packageManager)
        // Refuse to start while one of the listed capture or editing tools is installed
        if (httpCanary || apkParser || apkEditor || com_minhui || com_gryshirts || aPremium || wifi || apkParser || appCloner) {
            Toast.makeText(this, "Bye Bye: Remove Sniffing Tool From Phone", Toast.LENGTH_LONG)
                .show()
            // In this branch no preferences are copied and no countdown starts; the activity
            // simply closes.
            finish()
        } else {
            // Each value is written under the same key it is read with, and the single apply() at
            // the end saves the whole batch asynchronously.
            val preferencesEditor = PreferenceManager.getDefaultSharedPreferences(baseContext).edit()
            preferencesEditor.putString(
                "sonytok",
                settingsOf(AppContextHolder).getString("sonytok")
            )
            preferencesEditor.putString(
                "device_id",
                settingsOf(AppContextHolder).getString("device_id")
            )
            preferencesEditor.putString(
                "authorization",
                settingsOf(AppContextHolder).getString("authorization")
            )
            preferencesEditor.putString(
                "prerollad",
                settingsOf(AppContextHolder).getString("prerollad")
            )
            preferencesEditor.putBoolean(
                "allowLiveads",
                settingsOf(AppContextHolder).getBoolean("allowLiveads")
            )
            preferencesEditor.putBoolean(
                "prerollenable",
                settingsOf(AppContextHolder).getBoolean("prerollenable")
            )
            preferencesEditor.putBoolean(
                "prerolltvenable",
                settingsOf(AppContextHolder).getBoolean("prerolltvenable")
            )
            preferencesEditor.putString(
                "preroll",
                settingsOf(AppContextHolder).getString("preroll")
            )
            preferencesEditor.putString(
                "preroll_link",
                settingsOf(AppContextHolder).getString("preroll_link")
            )
            preferencesEditor.putString(
                "preroll_time",
                settingsOf(AppContextHolder).getString("preroll_time")
            )
            preferencesEditor.apply()

            val options: RequestOptions = RequestOptions().centerCrop()
            val manager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
            // TV mode loads "splashadtv" and hides imageView3 and imageView2; other modes load
            // "splashad" instead.
            if (manager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
                Glide.with(baseContext).asBitmap().apply(options)
                    .load(settingsOf(AppContextHolder).getString("splashadtv"))
                    .into(findViewById<ImageView>(R.id.tvbg))
                findViewById<ImageView>(R.id.imageView3).visibility = View.GONE
                findViewById<ImageView>(R.id.imageView2).visibility = View.GONE

            } else {
                Glide.with(baseContext).asBitmap().apply(options)
                    .load(settingsOf(AppContextHolder).getString("splashad"))
                    .into(findViewById<ImageView>(R.id.tvbg))

                // The root check only runs outside TV mode, and the early return prevents the link
                // and countdown from being set up on a finishing activity.
                if (RootDetector.isRooted(baseContext)) {
                    Toast.makeText(this, "Remove Root Access From Phone", Toast.LENGTH_LONG).show()
                    finish()
                    return
                }
            }

            val adLink = settingsOf(AppContextHolder).getString("splashadlink")
            // An empty link leaves the image without a click handler; any other value is parsed as
            // a Uri and opened with ACTION_VIEW.
            if (adLink != "") {
                (findViewById<ImageView>(R.id.tvbg)).setOnClickListener(object :
                    View.OnClickListener {
                    override fun onClick(view: View) {
                        val i = Intent(Intent.ACTION_VIEW, Uri.parse(adLink))
                        startActivity(i)
                    }
                })
            }
            // Counts the skip label down once per second, then opens the main screen
            object : Handler() {
                /**
                 * The Handler is built in onCreate on the main thread and uses that looper, so
                 * ticks arrive there; the guard ends the chain once the activity is finishing or
                 * destroyed.
                 */
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    if (isFinishing || isDestroyed) return
                    // Each tick decrements first. While the value is still zero or above, it
                    // reschedules itself one second later and shows the new value; once it drops
                    // below zero, it launches the main screen.
                    skipSeconds -= 1
                    if (skipSeconds >= 0) {
                        sendEmptyMessageDelayed(1, 1000)
                        runOnUiThread(object : Runnable {
                            override fun run() {
                                // A failure to find or update tvTime is caught, so the countdown
                                // keeps going.
                                try {
                                    (findViewById<TextView>(R.id.tvTime)).setText("${skipSeconds} Skip")
                                } catch (e: Exception) {
                                    println("Oops Something went wrong")
                                }
                            }
                        })
                    } else {
                        runOnUiThread(LaunchMainRunnable)
                    }
                }
            }.sendEmptyMessageDelayed(1, 1000)
        }
    }

    /**
     * Returns true only when getPackageInfo finds the package; NameNotFoundException leaves the
     * result false, while other exceptions propagate.
     */
    fun isPackageInstalled(packageName: String, manager: PackageManager): Boolean {
        var installed = false
        try {
            manager.getPackageInfo(packageName, 0)
            installed = true
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return installed
    }
}

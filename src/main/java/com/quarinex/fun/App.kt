/*
 * Stores itself as a static instance and in AppContextHolder, configures Firebase Remote Config,
 * and starts Unity Ads when the app process starts. In the process named after the package it also
 * sets the global provider and initializes the Coil, activity and day/night helpers.
 * showRewardedAd uses the remote flag "UnityAdsEnable" to decide whether to show a rewarded ad,
 * and never shows one on television devices.
 */
package com.quarinex.`fun`

import ads.UnityInitListener
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.quarinex.`fun`.common.core.ActivityHelper
import com.quarinex.`fun`.common.core.CoilHelper
import com.quarinex.`fun`.common.core.DayNightHelper
import com.quarinex.pro.R
import com.unity3d.ads.IUnityAdsListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.IUnityAdsLoadListener
import config.GlobalConfig
import core.AppContextHolder
import provider.DefaultProvider

class App : Application() {

    override fun onCreate() {
        super.onCreate()

        // Assigned first so that code called later in this method can read instance; reading the
        // lateinit before this point throws UninitializedPropertyAccessException.
        instance = this
        AppContextHolder.context = this

        // AppCompat
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        // RemoteConfig
        Firebase.remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            fetchTimeoutInSeconds = 10
        })
        // Until a fetched config is activated, Remote Config getters return the XML defaults, or
        // false for a boolean key missing from them.
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            FetchResultCallback(task.isSuccessful)
        }
        Firebase.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        // UnityAds
        UnityAds.addListener(UnityAdsEventListener())
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false, UnityInitListener())

        // if main process
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        var processName = ""
        for (process in activityManager.runningAppProcesses) {
            if (process.pid == android.os.Process.myPid()) {
                processName = process.processName
                break
            }
        }
        // Android can run extra processes for the app, and each one runs onCreate. Only the
        // process whose name equals the package name does the UI setup below. If no running
        // process matched the pid, processName stays "" and the setup is skipped.
        if (getPackageName() == processName) {
            GlobalConfig.provider = DefaultProvider(1)
            CoilHelper.init(this)
            ActivityHelper.init(this)
            DayNightHelper.init()
        }
    }

    companion object {
        @JvmStatic
        lateinit var instance: App

        @JvmName("requireInstance")
        fun getInstance(): App = instance
    }

    fun showRewardedAd(activity: Activity) {
        val uiModeManager =
            baseContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val modeType = uiModeManager.currentModeType
        if (modeType != Configuration.UI_MODE_TYPE_TELEVISION) {
            if (Firebase.remoteConfig.getBoolean("UnityAdsEnable")) {
                UnityAds.load("Rewarded_Android", RewardedLoadListener())
                // Loading is asynchronous, so this check runs right after the request. An ad is
                // shown on this call only if one is already ready for the placement; otherwise
                // nothing is shown.
                if (UnityAds.isReady("Rewarded_Android")) {
                    UnityAds.show(activity, "Rewarded_Android")
                }
            }
        }
    }

    /**
     * Registered once in onCreate through UnityAds.addListener, so it receives events for every
     * placement.
     */
    class UnityAdsEventListener : IUnityAdsListener {
        override fun onUnityAdsReady(adUnitId: String) {
        }

        override fun onUnityAdsStart(adUnitId: String) {
        }

        override fun onUnityAdsFinish(adUnitId: String, finishState: UnityAds.FinishState) {
        }

        override fun onUnityAdsError(error: UnityAds.UnityAdsError, message: String) {
        }
    }

    class RewardedLoadListener : IUnityAdsLoadListener {
        override fun onUnityAdsAdLoaded(s: String?) {}

        override fun onUnityAdsFailedToLoad(
            s: String?,
            unityAdsLoadError: UnityAds.UnityAdsLoadError?,
            s1: String?
        ) {
        }
    }

    /**
     * A singleton invoked with whether fetchAndActivate completed successfully.
     */
    object FetchResultCallback : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
        }
    }
}

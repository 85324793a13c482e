/*
 * Hosts the main screen, where a bottom navigation bar switches between five fragments and
 * onCreate runs a chain of startup prompts. onCreate sets up Unity ads, may ask a web service for
 * the user's country, prompts removal of an older package, configures the shared AppUpdater, and
 * may show a server-driven notice and a one-time restart prompt. It then builds the fragments map,
 * wires the navigation listeners, handles shortcut actions and shows the home tab. findCachedView
 * is the shared lookup for the navigation bar, used by onCreate, setNavBarVisible and onDestroy.
 * The navVisible and navAnimator fields hold the slide animation state between setNavBarVisible
 * and onDestroy.
 */
package com.quarinex.`fun`.ui.main

import com.androidnetworking.interfaces.StringRequestListener
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.NonNull
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.azhon.appupdate.service.DownloadService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quarinex.`fun`.App
import com.quarinex.`fun`.common.core.ActivityHelper
import com.quarinex.`fun`.common.core.getSpValue
import com.quarinex.`fun`.common.core.putSpValue
import com.quarinex.`fun`.ui.main.collection.CollectionActivity
import com.quarinex.`fun`.ui.main.history.HistoryActivity
import com.quarinex.`fun`.ui.main.thirdparty.explore.ExploreActivity
import com.quarinex.`fun`.ui.search.SearchActivity
import com.quarinex.pro.R
import com.unity3d.ads.UnityAds
import util.UpdateConstants
import com.google.android.material.animation.AnimationUtils as AnimationInterpolators
import ads.UnityInitListener
import app.profile.ProfileFragment
import app.priletia.PrileTiaFragment
import f3.UpdateConfig
import app.base.BaseActivity
import g3.UpdateDialog
import app.callback.Executable
import explore.ExploreTabFragment
import i3.AppUpdater
import j3.UpdateLog
import util.WindowUtils
import app.collection.MyCollectionFragment
import app.dialogs.DismissDialogClickListener
import app.dialogs.SettingsKt.getCustomPopup
import app.dialogs.SettingsKt.getUpdatePopup
import image.ToastUtils
import app.cards.HomeFragment
import com.androidnetworking.common.ANRequest
import com.androidnetworking.error.ANError
import org.json.JSONException
import org.json.JSONObject
import java.lang.ref.SoftReference

class MainActivity : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    private var lastBackPressTime = 0L
    /**
     * Two presses within 2000 ms exit through ExitHelper.exit(): a press at 10000 ms and another
     * at 11500 ms give 1500 < 2000 and exit. A second press at 12100 ms gives 2100, which only
     * resets the timestamp and shows the toast again. The default back handling is never invoked
     * here.
     */
    override fun onBackPressed() {
        val t = System.currentTimeMillis()
        if (t - lastBackPressTime < 2000) {
            ExitHelper.exit()
        } else {
            lastBackPressTime = t
            ToastUtils.showToast(this@MainActivity, R.string.press_again_to_exit)
        }
    }
    companion object {
        const val initialIndex = 0
    }
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Looks up views lazily and keeps them in a map keyed by view id, so repeated calls skip the
     * hierarchy search. If findViewById returns null, null is stored, the next call searches
     * again, and the !! below throws NullPointerException.
     */
    fun findCachedView(id: Int): View {
        var viewCache = viewCache
        if (viewCache == null) {
            viewCache = HashMap()
            this.viewCache = viewCache
        }
        var cached: View? = viewCache[id]
        if (cached == null) {
            cached = findViewById(id)
            viewCache[id] = cached
        }
        return cached!!
    }

    /**
     * navVisible records the state last requested from setNavBarVisible, not the bar's current
     * on-screen position. navAnimator is non-null only while a slide animation runs.
     */
    private var navVisible = true
    private var navAnimator: ViewPropertyAnimator? = null
    /**
     * Used only as the fallback when the FirstRunReboot preference is absent, so a fresh install
     * reads true.
     */
    private var firstRunPending = true
    /**
     * Cancels the given dialog on any click. The country dialog's skip button uses it.
     */
    class DismissClickListener(private val dialog : AlertDialog) : View.OnClickListener
    {
        override fun onClick(v: View?) = dialog.cancel()
    }
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The listener is registered before initialize so it is in place once the SDK starts. The
        // false argument turns off test mode.
        UnityAds.addListener(App.UnityAdsEventListener())
        UnityAds.initialize(App.getInstance(), "UNITY_GAME_ID", false, UnityInitListener())
        // getPackageInfo throws NameNotFoundException for a package that is not installed, and
        // this function turns that into false.
        fun isPackageExisted(packageName: String?): Boolean {
            val pm = getPackageManager()
            try {
                pm.getPackageInfo(packageName, 0)
            } catch (e: PackageManager.NameNotFoundException) {
                return false
            }
            return true
        }
        val isOldapp = isPackageExisted("com.quarinex.fun")
        // The country lookup runs on every launch until the user taps "skipped", which stores
        // location_skip = true. The default is false, so a missing preference still runs the
        // request.
        if (!getSpValue("Quarinex_Home_Settings", context = this, "location_skip", false)) {
            ANRequest<ANRequest<*>>(ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>("https://checkip.example/"))
                    .getAsString(object : StringRequestListener {
                        override fun onResponse(data: String) {
                            // The response can arrive after the activity is closing, and showing a
                            // dialog on a finished activity would fail. Such responses are
                            // dropped.
                            if (this@MainActivity.isFinishing || this@MainActivity.isDestroyed) return
                            try {
                                val jsonArray = JSONObject(data)
                                // For example, {"country":"US"} shows the dialog and
                                // {"country":"IN"} does not. A response without a country key
                                // throws JSONException, which is caught, so nothing is shown.
                                if (!jsonArray.getString("country").equals("IN")) {
                                    val showdialog = AlertDialog.Builder(this@MainActivity)
                                    val dialogView = LayoutInflater.from(this@MainActivity).inflate(R.layout.country_detect, null)
                                    showdialog.setView(dialogView)
                                    val skip = dialogView.findViewById<TextView>(R.id.skip)
                                    val skipped = dialogView.findViewById<TextView>(R.id.skipped)
                                    val dialog = showdialog.create()
                                    dialog.window?.setBackgroundDrawableResource(R.color.bgColorPrimary)
                                    // The skip button closes the dialog for this launch only. The
                                    // skipped button also saves the flag, so later launches make
                                    // no request.
                                    skip.setOnClickListener(DismissClickListener(dialog))
                                    skipped.setOnClickListener(object: View.OnClickListener {
                                        override fun onClick(v: View?) {
                                            putSpValue("Quarinex_Home_Settings", context = this@MainActivity, "location_skip", true)
                                            dialog.cancel()
                                        }
                                    })
                                    // With cancel by back and by outside touch both off, only the
                                    // two buttons can close the dialog.
                                    dialog.setCancelable(false)
                                    dialog.setCanceledOnTouchOutside(false)
                                    dialog.show()
                                }
                            } catch (e: NullPointerException) {

                            } catch (e: JSONException) {

                            }
                        }

                        // Network failures are ignored and produce no dialog.
                        override fun onError(anError: ANError) {

                        }

                    })
        }
        // The dialog reuses the fav_dialog layout with its title, close button and divider hidden,
        // so save is the only control. Tapping save starts the system uninstall screen for the
        // older package and closes the dialog. The dialog cannot be cancelled and is shown on
        // every launch while that package is installed.
        if (isOldapp) {
            val showdialog = AlertDialog.Builder(this)
            val dialogView = LayoutInflater.from(this).inflate(R.layout.fav_dialog, null)
            showdialog.setView(dialogView)
            val close = dialogView.findViewById<TextView>(R.id.close)
            val title = dialogView.findViewById<TextView>(R.id.title)
            val line = dialogView.findViewById<View>(R.id.view6)
            val decs = dialogView.findViewById<TextView>(R.id.decs)
            val save = dialogView.findViewById<TextView>(R.id.save)
            title.visibility = View.GONE
            close.visibility = View.GONE
            line.visibility = View.GONE
            save.setText("Uninstall Old quariNex App")
            decs.setText("Please Uninstall Old QuariNex App From Your Phone")
            val dialog = showdialog.create()
            dialog.window?.let { WindowUtils.setBackgroundColor(Color.TRANSPARENT, it) }
            save.setOnClickListener {
                val intent = Intent(Intent.ACTION_UNINSTALL_PACKAGE)
                intent.data = Uri.parse("package:com.quarinex.fun")
                startActivity(intent)
                dialog.cancel()
            }
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
        var intent = this.intent
        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // On a television the bottom bar is hidden. On other devices the icon tint is cleared so
        // the menu icons draw in their own colours.
        if (uiModeManager.currentModeType === Configuration.UI_MODE_TYPE_TELEVISION) {// TV
            findCachedView(R.id.bottomNavigationView).visibility = View.GONE
        } else {//MOBILE
            val bottomNavigationView = findCachedView(R.id.bottomNavigationView) as BottomNavigationView
            bottomNavigationView.itemIconTintList = null
        }
        // The update block is skipped only when the popup's version_code equals 20220110 and its
        // version_name is "17.0". A difference in either value runs it.
        if (!getUpdatePopup().version_code.equals(20220110) or (getUpdatePopup().version_name != "17.0")) {
            val checkForce = getUpdatePopup().is_skipable
            val downloadlink = getUpdatePopup().apk_url
            var version_code = getUpdatePopup().version_code
            val version_name = getUpdatePopup().version_name
            val whats_new = getUpdatePopup().whats_new
            // configex stays null when is_skipable is null. Validation below then replaces it with
            // a default UpdateConfig. Otherwise it forces the update, shows a notification and
            // takes skipable from the server value.
            var configex: UpdateConfig? = null
            if (checkForce != null) {
                val show = checkForce
                configex = UpdateConfig()
                UpdateLog.enabled = true
                configex.forceUpdate = true
                configex.showNotification = true
                configex.skipable = show
            }
            // Configure the shared update manager and check for a newer version
            AppUpdater.contextRef = SoftReference<Context>(this)
            // Double-checked creation under the class lock creates the single shared AppUpdater at
            // most once, even if several threads reach this point.
            if (AppUpdater.instance == null) {
                synchronized(AppUpdater::class.java) {
                    if (AppUpdater.instance == null) {
                        AppUpdater.instance = AppUpdater()
                    }
                }
            }
            val updater = AppUpdater.instance
            if (version_code != null) {
                val versionCode = version_code.toInt()
                // For example, version_name "18.0" with version_code 20220301 gives
                // "quarinex_v18.0-20220301.apk". That name passes the .apk suffix check below.
                updater.apkName = "quarinex_v" + version_name + "-" + version_code + ".apk"
                updater.apkUrl = downloadlink
                updater.smallIcon = R.mipmap.ic_launcher
                updater.configuration = configex
                Environment.getExternalStorageDirectory().toString()
                updater.apkVersionCode = versionCode
                updater.apkVersionName = version_name
                updater.apkDescription = whats_new
                // Validation checks, in order, a non-empty URL, a non-empty name, the .apk suffix
                // and a smallIcon other than -1. It logs the first failure and stops there. On
                // success it sets the download path to the external cache directory and the file
                // provider authority to the package name plus ".fileProvider".
                val valid: Boolean
                if (TextUtils.isEmpty(updater.apkUrl)) {
                    UpdateLog.error("AppUpdate.DownloadManager", "apkUrl can not be empty!")
                    valid = false
                } else if (TextUtils.isEmpty(updater.apkName)) {
                    UpdateLog.error("AppUpdate.DownloadManager", "apkName can not be empty!")
                    valid = false
                } else if (!updater.apkName.endsWith(".apk")) {
                    UpdateLog.error("AppUpdate.DownloadManager", "apkName must endsWith .apk!")
                    valid = false
                } else {
                    updater.downloadPath = AppUpdater.contextRef.get()!!.externalCacheDir!!.path
                    if (updater.smallIcon != -1) {
                        UpdateConstants.fileProviderAuthority = AppUpdater.contextRef.get()!!.packageName + ".fileProvider"
                        if (updater.configuration == null) {
                            updater.configuration = UpdateConfig()
                        }
                        valid = true
                    } else {
                        UpdateLog.error("AppUpdate.DownloadManager", "smallIcon can not be empty!")
                        valid = false
                    }
                }
                if (valid) {
                    val downloadDirectly: Boolean
                    // Int.MIN_VALUE as the version code means the DownloadService starts at once
                    // with no dialog. Any other code goes through the version comparison, and an
                    // empty description is only logged, not treated as a failure.
                    if (updater.apkVersionCode == Int.MIN_VALUE) {
                        downloadDirectly = true
                    } else {
                        if (TextUtils.isEmpty(updater.apkDescription)) {
                            UpdateLog.error("AppUpdate.DownloadManager", "apkDescription can not be empty!")
                        }
                        downloadDirectly = false
                    }
                    if (downloadDirectly) {
                        AppUpdater.contextRef.get()!!.startService(Intent(AppUpdater.contextRef.get(), DownloadService::class.java))
                    } else {
                        val newVersionCode = updater.apkVersionCode
                        val context = AppUpdater.contextRef.get()!!
                        // If the installed versionCode cannot be read, it falls back to 1, so any
                        // server code above 1 then shows the dialog.
                        val installedVersionCode: Int = try {
                            context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                        } catch (e: Exception) {
                            e.printStackTrace()
                            1
                        }
                        // For example, a server code of 20220301 against an installed 20220110
                        // shows UpdateDialog. Equal or lower codes only log a fixed message.
                        if (newVersionCode > installedVersionCode) {
                            UpdateDialog(AppUpdater.contextRef.get()!!).show()
                        } else {
                            UpdateLog.error("AppUpdate.DownloadManager", "\u5f53\u524d\u5df2\u662f\u6700\u65b0\u7248\u672c")
                        }
                    }
                }
            }
        }

        //Custom Popup
        if(getCustomPopup().isenable)
        {
            // ishang controls both whether the close button is visible and whether back or an
            // outside touch can cancel the dialog. When ishang is false, none of these can close
            // it.
            val title = getCustomPopup().title
            val desc = getCustomPopup().decs
            val cancle = getCustomPopup().ishang
            val showdialog = AlertDialog.Builder(this)
            val dialogView = LayoutInflater.from(this).inflate(R.layout.notice_dialog,null)
            showdialog.setView(dialogView)
            val close = dialogView.findViewById<TextView>(R.id.close)
            val title1 = dialogView.findViewById<TextView>(R.id.title)
            val desc1 = dialogView.findViewById<TextView>(R.id.decs)
            title1.text = title
            desc1.text = desc
            val dialog = showdialog.create()
            dialog.window?.let { WindowUtils.setBackgroundColor(Color.TRANSPARENT, it) }

            close.setOnClickListener(
                    DismissDialogClickListener(dialog)
            )
            if(!cancle)
                close.visibility =View.GONE
            dialog.setCancelable(cancle)
            dialog.setCanceledOnTouchOutside(cancle)
            dialog.show()
        }
        //bottomNav
        fragments = mapOf(
                R.id.home to getOrCreateFragment(HomeFragment::class.java),
                R.id.priletia to getOrCreateFragment(PrileTiaFragment::class.java),
                R.id.soft to getOrCreateFragment(ExploreTabFragment::class.java),
                R.id.collection to getOrCreateFragment(MyCollectionFragment::class.java),
                R.id.mine to getOrCreateFragment(ProfileFragment::class.java)
        )
        // The fragments map was filled just above through getOrCreateFragment, so after recreation
        // it holds the instances FragmentManager restored. Listeners and showFragment read it, so
        // it must be assigned first.
        val bottomNavigationView = findCachedView(R.id.bottomNavigationView) as BottomNavigationView
        // Returning true marks the tapped item as selected after its fragment is shown.
        bottomNavigationView.setOnNavigationItemSelectedListener(object: BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(@NonNull item: MenuItem): Boolean {
                showFragment(item.getItemId())
                return true
            }
        })
        // Tapping the already selected item does not run the selection listener. Instead, if that
        // tab's fragment implements Executable, its execute() is called.
        bottomNavigationView.setOnNavigationItemReselectedListener(object: BottomNavigationView.OnNavigationItemReselectedListener {
            override fun onNavigationItemReselected(@NonNull item: MenuItem) {
                val fragment = fragments[item.getItemId()]
                if (fragment is Executable) {
                    fragment.execute()
                }
            }
        })
        // Launcher shortcut actions open their activity on top of this one. Any other action, or
        // no action, opens nothing extra.
        val action = intent.action
        if (action != null) {
            when (action) {
                "com.quarinex.pro.action.SHORTCUT_HISTORY" -> ActivityHelper.startActivity(HistoryActivity::class.java)
                "com.quarinex.pro.action.SHORTCUT_MYCOLLECTION" -> ActivityHelper.startActivity(CollectionActivity::class.java)
                "com.quarinex.pro.action.SHORTCUT_SEARCH" -> ActivityHelper.startActivity(SearchActivity::class.java)
                "com.quarinex.pro.action.SHORTCUT_EXPLORE" -> ActivityHelper.startActivity(ExploreActivity::class.java)
            }
        }
        // Home is forced only on a fresh start. After recreation, FragmentManager restores which
        // fragments are added and hidden.
        if (savedInstanceState == null) {
            val bottomNavigationView = findCachedView(R.id.bottomNavigationView) as BottomNavigationView
            bottomNavigationView.setSelectedItemId(R.id.home)
            showFragment(R.id.home)
        }
        val sp = PreferenceManager.getDefaultSharedPreferences(this@MainActivity)
        // The preference falls back to firstRunPending (true), so the restart prompt appears on
        // the first launch after install.
        firstRunPending = sp.getBoolean("FirstRunReboot", firstRunPending)
        // FirstRunReboot is written false right after the dialog is shown, so the prompt appears
        // once even if the user never taps the button. Tapping it stores firstrun = true and
        // finishes the activity.
        if (firstRunPending) {
            val editor = sp.edit()
            val showdialog = AlertDialog.Builder(this)
            val dialogView = LayoutInflater.from(this).inflate(R.layout.fav_dialog, null)
            showdialog.setView(dialogView)
            val close = dialogView.findViewById<TextView>(R.id.close)
            val title = dialogView.findViewById<TextView>(R.id.title)
            val line = dialogView.findViewById<View>(R.id.view6)
            val decs = dialogView.findViewById<TextView>(R.id.decs)
            val save = dialogView.findViewById<TextView>(R.id.save)
            title.visibility = View.GONE
            close.visibility = View.GONE
            line.visibility = View.GONE
            save.setText(getString(R.string.restart))
            decs.setText(getResources().getString(R.string.reboot_alert))
            val dialog = showdialog.create()
            dialog.window?.let { WindowUtils.setBackgroundColor(Color.TRANSPARENT, it) }
            save.setOnClickListener {
                editor.putBoolean("firstrun", true).apply()
                finish()
                dialog.cancel()
            }
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            editor.putBoolean("FirstRunReboot", false).apply()
        }
    }

    /**
     * Cancelling here stops a running slide from touching the bar or the navAnimator field after
     * the activity is destroyed.
     */
    override fun onDestroy() {
        navAnimator?.cancel()
        (findCachedView(R.id.bottomNavigationView) as BottomNavigationView).clearAnimation()
        navAnimator = null
        super.onDestroy()
    }

    // Slides the bottom navigation bar in or out of view.
    fun setNavBarVisible(visible: Boolean) {
        // Requesting the state already set returns early, so repeated calls while a slide is
        // running do not restart it.
        if (navVisible == visible) {
            return
        }
        // A slide in progress is stopped first, so the new one starts from the bar's current
        // translation rather than jumping.
        if (navAnimator != null) {
            navAnimator?.cancel()
            (findCachedView(R.id.bottomNavigationView) as BottomNavigationView).clearAnimation()
        }
        navVisible = visible
        // Hiding moves the bar down by its own measured height. For example, a 168 px bar gets
        // translationY 168, which puts it fully below its normal spot, and showing returns it to
        // 0. Before the first layout, measuredHeight is 0 and the bar does not move. Showing takes
        // 225 ms and hiding takes 175 ms.
        val translation = if (visible) 0.0f else findCachedView(R.id.bottomNavigationView).measuredHeight.toFloat()
        val duration = if (visible) 225L else 175L
        navAnimator = (findCachedView(R.id.bottomNavigationView) as BottomNavigationView).animate()
                .translationY(translation)
                .setDuration(duration)
                .setInterpolator(AnimationInterpolators.LINEAR_OUT_SLOW_IN_INTERPOLATOR)
                .setListener(object : AnimatorListenerAdapter() {
                    // Clearing navAnimator here lets setNavBarVisible and onDestroy tell that no
                    // slide is running.
                    override fun onAnimationEnd(animator: Animator) {
                        navAnimator = null
                    }
                })
    }

    /**
     * Searches FragmentManager for an existing fragment of exactly this class, so instances
     * restored after recreation are reused rather than duplicated. Subclasses do not match. Only
     * the five tab classes can be created new, and any other class throws
     * IllegalArgumentException.
     */
    fun getOrCreateFragment(argument: Class<out Fragment>): Fragment {
        var fragment = supportFragmentManager.fragments.find {
            it.javaClass == argument
        }
        if (fragment == null) {
            fragment = when (argument) {
                HomeFragment::class.java -> HomeFragment()
                PrileTiaFragment::class.java -> PrileTiaFragment()
                ExploreTabFragment::class.java -> ExploreTabFragment()
                MyCollectionFragment::class.java -> MyCollectionFragment()
                ProfileFragment::class.java -> ProfileFragment()
                else -> throw IllegalArgumentException("argument ${argument.simpleName} is illegal")
            }
        }
        return fragment
    }
    /**
     * lateinit: calling showFragment or triggering the reselect listener before onCreate assigns
     * this throws UninitializedPropertyAccessException.
     */
    private lateinit var fragments: Map<Int, Fragment>
    /**
     * Hides the first added, visible fragment that belongs to the tab map, then shows the target.
     * A hidden target is shown, and a target that is not hidden is added into R.id.fl, which is
     * the first-time path for each tab.
     */
    fun showFragment(@IdRes id: Int) {
        var lastFragment: Fragment? = null
        val fragmentList = supportFragmentManager.fragments
        for (i in fragmentList) {
            // Checking the map's values skips any fragment in the manager that is not one of the
            // five tabs.
            if (i.isAdded && !i.isHidden && fragments.values.contains(i)) {
                lastFragment = i
                break
            }
        }
        val toShow = fragments[id]
        val transaction = supportFragmentManager.beginTransaction()
        if (lastFragment != null && lastFragment.isAdded) {
            transaction.hide(lastFragment)
        }
        if (toShow != null) {
            if (toShow.isHidden) {
                transaction.show(toShow)
            } else {
                transaction.add(R.id.fl, toShow)
            }
        }
        // commit only schedules the transaction, so isAdded and isHidden read right after this
        // call can still show the previous state.
        transaction.commit()
    }
}

/*
 * Keeps a list of live activities through lifecycle callbacks and uses it to finish activities by
 * class and to start activities from the top activity. Results are returned through one-shot
 * ActivityResult launchers, either by callback or by suspending. init must run first, because it
 * sets the lateinit applicationContext and fills the list. The result path registers under a
 * unique key on the caller's registry when it can, and otherwise falls back to
 * registerForActivityResult.
 */
package com.quarinex.`fun`.common.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContracts
import callbacks.ActivityLifecycleCallbacksAdapter
import extensions.putExtraPairs
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object ActivityHelper {
    /**
     * Kept in creation order, so the last element is the most recently created activity that has
     * not been destroyed.
     */
    private val activities: MutableList<Activity> = ArrayList()
    private lateinit var applicationContext: Context
    /**
     * Increments on every registration and is never reset, so keys such as "ActivityHelper#0" and
     * "ActivityHelper#1" never repeat.
     */
    private var nextResultKey = 0

    /**
     * Matches exact classes only, so subclasses are not finished. finish() only requests
     * destruction, so the onDestroy removal happens later and not while forEach walks the list.
     */
    fun finish(vararg clazz: Class<out Activity>) {
        activities.forEach { activity ->
            if (activity::class.java in clazz) {
                activity.finish()
            }
        }
    }

    fun init(application: Application) {
        ActivityHelper.applicationContext = application.applicationContext
        activities.clear()
        val lifecycleCallbacks = ActivityLifecycleCallbacksAdapter(
            onCreate = { activity: Activity, _: Bundle? ->
                activities.add(activity)
            },
            onDestroy = { activity: Activity ->
                activities.remove(activity)
            }
        )
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    @JvmOverloads
    fun startActivity(clazz: Class<out Activity>, params: Map<String, Any?> = emptyMap()) {
        // With no live activity the index is -1 and this throws IndexOutOfBoundsException.
        // Starting from an activity context means the Intent needs no FLAG_ACTIVITY_NEW_TASK.
        activities[activities.size - 1].let { targetActivity ->
            Intent(targetActivity, clazz).apply {
                params.forEach { (key, value) ->
                    putExtraPairs(key to value)
                }
                targetActivity.startActivity(this)
            }
        }
    }

    /** The same, with the extras in a Bundle (e.g. from bundleOf). */
    fun startActivity(clazz: Class<out Activity>, extras: Bundle) =
        startActivity(clazz, extras.keySet().associateWith { extras.get(it) })

    @JvmOverloads
    suspend fun startActivityForResult(
        caller: ActivityResultCaller,
        clazz: Class<out Activity>,
        params: Map<String, Any?> = emptyMap(),
    ): ActivityResult = suspendCoroutine {
        // Suspends until the result arrives and resumes exactly once. The launcher is unregistered
        // after delivery, so the callback fires only once.
        startActivityForResult(
            caller,
            clazz,
            params,
        ) { result -> it.resume(result) }
    }

    @JvmOverloads
    fun startActivityForResult(
        caller: ActivityResultCaller,
        clazz: Class<out Activity>,
        params: Map<String, Any?> = emptyMap(),
        callback: (ActivityResult) -> Unit,
    ) {
        // The application context only names the target component. The launch itself goes through
        // the caller's result registry.
        Intent(
            applicationContext,
            clazz
        ).apply {
            params.forEach { (key, value) ->
                putExtraPairs(key to value)
            }
            // the launcher unregisters itself once the result has been delivered
            var launcher: ActivityResultLauncher<Intent>? = null
            val contract = ActivityResultContracts.StartActivityForResult()
            // Runs the callback before unregistering, which makes the launcher one-shot and frees
            // the registry key.
            val onResult = ActivityResultCallback<ActivityResult> { result ->
                callback(result)
                launcher?.unregister()
                launcher = null
            }
            // A registry owner accepts registration at any lifecycle state under a unique key.
            val registered = (caller as? ActivityResultRegistryOwner)?.activityResultRegistry
                ?.register("ActivityHelper#${nextResultKey++}", contract, onResult)
                ?: caller.registerForActivityResult(contract, onResult)
            // Stored before launch so that onResult can unregister this launcher.
            launcher = registered
            // A caller such as a Fragment is not a registry owner and takes the fallback path,
            // where registering after the caller has been created throws IllegalStateException.
            registered.launch(this)
        }
    }
}

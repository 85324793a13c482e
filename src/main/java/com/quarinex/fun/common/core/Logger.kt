/*
 * Wraps android.util.Log so output happens only in debug builds. A null tag falls back to
 * "Logger", and a null message is printed as the __NULL__ marker. Each level method runs the same
 * check and substitution before delegating to the matching Log call.
 */
package com.quarinex.`fun`.common.core

import android.util.Log
import com.quarinex.`fun`.BuildConfig

object Logger {

    /**
     * Used whenever a caller passes no tag or a null one.
     */
    private const val defaultTag = "Logger"

    // 当 Logger.XXX 要输出 null 的时候，如果直接输出 null 会导致IDE 里面看到一个 null
    // 字符串，在复杂的打log情况下可能有点分不清，所以，这里统一替换为 __NULL__ 字符串
    private const val nullStr = "__NULL__"

    @JvmStatic
    @JvmOverloads
    fun v(tag: String? = null, msg: String?) {
        // In release builds BuildConfig.DEBUG is false, so nothing reaches logcat.
        if (BuildConfig.DEBUG) {
            Log.v(tag ?: defaultTag, msg ?: nullStr)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun d(tag: String? = null, msg: String?) {
        if (BuildConfig.DEBUG) {
            Log.d(tag ?: defaultTag, msg ?: nullStr)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun i(tag: String? = null, msg: String?) {
        if (BuildConfig.DEBUG) {
            Log.i(tag ?: defaultTag, msg ?: nullStr)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun w(tag: String? = null, msg: String?) {
        if (BuildConfig.DEBUG) {
            Log.w(tag ?: defaultTag, msg ?: nullStr)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun e(tag: String? = null, msg: String?) {
        if (BuildConfig.DEBUG) {
            Log.e(tag ?: defaultTag, msg ?: nullStr)
        }
    }
}

package com.quarinex.`fun`.common.core

import android.content.Context

/** Reads [key] from the SharedPreferences file [name]; the default's type (Boolean or String) picks the getter. */
@Suppress("UNCHECKED_CAST")
fun <T> getSpValue(name: String, context: Context, key: String, default: T): T {
    val sp = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    return when (default) {
        is Boolean -> sp.getBoolean(key, default)
        is String -> sp.getString(key, default)
        else -> throw IllegalArgumentException("unsupported type: $default")
    } as T
}

/** Writes [value] (Boolean or String) under [key] in the SharedPreferences file [name]. */
fun <T> putSpValue(name: String, context: Context, key: String, value: T) {
    val editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
    when (value) {
        is Boolean -> editor.putBoolean(key, value)
        is String -> editor.putString(key, value)
        else -> throw IllegalArgumentException("unsupported type: $value")
    }
    editor.apply()
}

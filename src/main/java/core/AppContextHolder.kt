package core

import android.content.Context

/** The application context for code that has none at hand; App sets it first in onCreate. */
object AppContextHolder {
    lateinit var context: Context
}

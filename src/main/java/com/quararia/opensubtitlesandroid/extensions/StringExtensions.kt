/*
 * Returns the text after the last dot, e.g. "a.srt" gives "srt", else empty.
 */
package com.quararia.opensubtitlesandroid.extensions

fun String.getPathExtension(): String = substringAfterLast('.', "")

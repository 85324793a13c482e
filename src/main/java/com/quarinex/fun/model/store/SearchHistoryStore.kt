package com.quarinex.`fun`.model.store

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quarinex.`fun`.App
import com.quarinex.`fun`.common.core.getSpValue
import com.quarinex.`fun`.common.core.putSpValue

/** Search words, kept as a JSON list in SharedPreferences. */
object SearchHistoryStore {
    private const val SP_SEARCH_HISTORY = "sp_search_history"
    private const val KEY_SEARCH_HISTORY = "searchHistory"

    fun getSearchHistory(): MutableList<String> =
        Gson().fromJson(getSpValue(SP_SEARCH_HISTORY, App.instance, KEY_SEARCH_HISTORY, "[]"),
            object : TypeToken<MutableList<String>>() {}.type)

    /** Puts [words] first in the history, once (the app's search page keeps each search it runs). */
    fun saveSearchHistory(words: String) {
        val history = getSearchHistory()
        history.remove(words)
        history.add(0, words)
        putSpValue(SP_SEARCH_HISTORY, App.instance, KEY_SEARCH_HISTORY, Gson().toJson(history))
    }

    fun deleteSearchHistory(words: String) {
        val history = getSearchHistory()
        history.remove(words)
        putSpValue(SP_SEARCH_HISTORY, App.instance, KEY_SEARCH_HISTORY, Gson().toJson(history))
    }
}

package app.dialogs

import android.app.Activity
import android.util.Base64
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.pro.R

/** Turns list items into history and favourite rows, and the language chooser. */
object AppHelper {

    /** The item as the rows store it: the Base64 (DEFAULT) of its Gson JSON in UTF-8. */
    private fun encode(item: Any?) = Base64.encodeToString(Gson().toJson(item).toByteArray(Charsets.UTF_8), Base64.DEFAULT)

    /** A history row for [item]: [type] is the kind ("movie", "series", "live" ...), [typeList] the source list. */
    @JvmStatic
    fun toHistoryData(item: Any?, title: String, type: String, typeList: String) =
        HistoryData(type = type, typeList = typeList, data = encode(item), title = title)

    /** A favourite row for [item], stored like [toHistoryData]. */
    @JvmStatic
    fun toFavdata(item: Any?, title: String, type: String, typeList: String) =
        Favdata(type = type, typeList = typeList, data = encode(item), title = title)

    /**
     * Lets the user pick the app's language. The choice is stored as "lang" in the "kyte_lang"
     * preferences, which every activity applies when it is created; the activity is recreated.
     */
    @JvmStatic
    fun showLanguageDialog(activity: Activity) {
        val codes = activity.resources.getStringArray(R.array.language_codes)
        val current = codes.indexOf(activity.getSharedPreferences("kyte_lang", Activity.MODE_PRIVATE).getString("lang", "en"))
        AlertDialog.Builder(activity)
            .setTitle(R.string.language)
            .setSingleChoiceItems(R.array.language_names, current) { dialog, which ->
                activity.getSharedPreferences("kyte_lang", Activity.MODE_PRIVATE).edit().putString("lang", codes[which]).apply()
                dialog.dismiss()
                activity.recreate()
            }
            .show()
    }
}

package image

import android.content.Context
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.StringRes
import com.bumptech.glide.Glide
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig

/** Image loading (Glide), the remote settings under the names the code reads them by, and toasts. */
object ImageLoader {
    @JvmStatic
    fun load(context: Context, url: String?, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    @JvmStatic
    fun loadImage(context: Context, url: String?, imageView: ImageView) = load(context, url, imageView)

    // The remote settings are one set for the app: the context or holder passed in is not needed.
    @JvmStatic fun getPrefs(context: Any?) = Prefs
    @JvmStatic fun prefs(context: Any?) = Prefs
    @JvmStatic fun with(context: Any?) = Prefs
    @JvmStatic fun getInstance(context: Any?) = Prefs
    @JvmStatic fun from(context: Any?) = Prefs
    @JvmStatic fun getConfig(context: Any?) = Prefs
    @JvmStatic fun getFeatures(context: Any?) = Prefs

    @JvmStatic
    fun showToast(context: Context, message: String?) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    @JvmStatic
    fun showToast(context: Context, @StringRes message: Int) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    /** A copy of [list]. */
    @JvmStatic
    fun <T> toList(list: ArrayList<T>) = ArrayList(list)
}

/** The remote settings (Firebase Remote Config): text values and feature flags by key. */
object Prefs {
    fun getString(key: String): String = Firebase.remoteConfig.getString(key)
    fun getBoolean(key: String) = Firebase.remoteConfig.getBoolean(key)
    fun isEnabled(flag: String) = getBoolean(flag)
}

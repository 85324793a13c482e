package app.dialogs

import android.app.Activity
import android.util.Base64
import androidx.appcompat.app.AlertDialog
import com.google.gson.Gson
import com.quarinex.`fun`.model.main.MainCommon
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.pro.R
import core.AppContextHolder
import image.ImageLoader
import org.json.JSONObject
import java.net.URI
import java.net.URLEncoder
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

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

    /** The MainCommon item a row stores in its `data` (see [toHistoryData]). */
    @JvmStatic
    fun parseMainCommon(data: String): MainCommon =
        Gson().fromJson(String(Base64.decode(data, Base64.DEFAULT), Charsets.UTF_8), MainCommon::class.java)

    /** An item's headers, stored as a JSON object of strings. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun parseHeaders(headers: String) = Gson().fromJson(headers, HashMap::class.java) as HashMap<String, String>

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

    /**
     * The S3 presigned form of [url] (AWS Signature V4 in the query, GET, valid a day from [time]):
     * the quality pickers swap links of the configured storage hosts for it, signed with the
     * stored "babar" key pair (SettingsKt). The region is read from the host (`s3.<region>.` or
     * `s3-<region>.`), else us-east-1.
     */
    @JvmStatic
    fun presign(url: String, accessKey: String, secretKey: String, time: Date): String {
        val uri = URI(url)
        val host = if (uri.port == -1) uri.host else "${uri.host}:${uri.port}"
        val region = Regex("""(?:^|\.)s3[.-]([a-z]{2}-[a-z]+-\d+)\.""").find(uri.host)?.groupValues?.get(1) ?: "us-east-1"
        val stamp = SimpleDateFormat("yyyyMMdd'T'HHmmss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(time)
        val scope = "${stamp.substring(0, 8)}/$region/s3/aws4_request"
        val query = (listOfNotNull(uri.rawQuery?.takeIf { it.isNotEmpty() }) + listOf(
            "X-Amz-Algorithm=AWS4-HMAC-SHA256", "X-Amz-Credential=" + URLEncoder.encode("$accessKey/$scope", "UTF-8"),
            "X-Amz-Date=$stamp", "X-Amz-Expires=86400", "X-Amz-SignedHeaders=host"
        )).flatMap { it.split('&') }.sorted().joinToString("&")
        val path = uri.rawPath.ifEmpty { "/" }
        val request = "GET\n$path\n$query\nhost:$host\n\nhost\nUNSIGNED-PAYLOAD"
        val toSign = "AWS4-HMAC-SHA256\n$stamp\n$scope\n" + hex(MessageDigest.getInstance("SHA-256").digest(request.toByteArray()))
        var key = "AWS4$secretKey".toByteArray()
        for (part in scope.split('/')) key = hmac(key, part)
        return "${uri.scheme}://$host$path?$query&X-Amz-Signature=${hex(hmac(key, toSign))}"
    }

    /** [url] presigned with the stored key pair, from now (see [presign]). */
    @JvmStatic
    fun getPresignedUrl(url: String, activity: Activity) = presign(url, SettingsKt.getBabarKey(), SettingsKt.getBabarSecretKey(), Date())

    /** The stored "default_headers" (remote settings): a JSON object of strings. */
    @JvmStatic
    fun getDefaultHeaders() = parseHeaders(JSONObject(ImageLoader.getPrefs(AppContextHolder.context).getString("default_headers")).toString())

    private fun hmac(key: ByteArray, text: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }.doFinal(text.toByteArray())

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02x".format(it) }
}

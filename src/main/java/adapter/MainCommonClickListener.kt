/*
 * Handles a tap on a MainCommon row by its type string. "web" only opens the link through the
 * system. "Live", "Movie" and "Serie" first request a rewarded ad, then start playback, a quality
 * picker or a season sheet. Each of those three then records a history entry through the
 * fragment's view model: the whole row as Gson JSON encoded in Base64, tagged "live", "movie" or
 * "series". The fragment also supplies the progress dialog, the shared season title list and the
 * view model; any other type does nothing.
 */
package adapter

import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.view.View
import app.dialogs.DownloadSheet
import app.dialogs.StreamDialogs
import app.dialogs.playStreamUrl
import com.google.gson.Gson
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.ui.main.MainActivity
import com.quarinex.`fun`.model.main.MainCommon
import core.AppContextHolder
import image.ImageLoader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import org.json.JSONObject
import java.io.UnsupportedEncodingException

class MainCommonClickListener(
    private val adapter: MixedContentAdapter,
    private val fragment: DetailsHomeFragment
) : OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
        // The match is case-sensitive: only "Live", "Movie" and "Serie" with a capital first
        // letter, plus lowercase "web", reach a branch.
        when ((adapter.items[position] as MainCommon).type) {
            "web" -> {
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse((adapter.items[position] as MainCommon).link)
                    )
                )
            }

            "Live" -> {
                // The ad is requested in the same tap, before the headers are built and playback
                // starts.
                App.getInstance().showRewardedAd(fragment.requireActivity())
                val defaultHeaders: HashMap<String?, String?>
                // A non-empty headers string on the row wins. Otherwise the stored
                // "default_headers" text is used. Both are parsed by Gson into a raw HashMap, and
                // the cast to String values is unchecked.
                if (!(adapter.items[position] as MainCommon).headers.isNullOrEmpty()) {
                    defaultHeaders = Gson().fromJson(
                        (adapter.items[position] as MainCommon).headers!!,
                        HashMap::class.java
                    ) as HashMap<String?, String?>
                } else {
                    // JSONObject throws JSONException when the stored text is not a JSON object,
                    // which ends the tap before playback and before the history entry.
                    val apiHeaders = JSONObject(
                        ImageLoader.getPrefs(AppContextHolder.context).getString("default_headers")
                    ).toString()
                    defaultHeaders =
                        Gson().fromJson(apiHeaders, HashMap::class.java) as HashMap<String?, String?>
                }//if
                // Link and title are force-unwrapped, so a null in either throws here and no
                // history entry is written.
                playStreamUrl(
                    fragment.requireActivity(), (adapter.items[position] as MainCommon).link!!, (adapter.items[position] as MainCommon).title!!,
                    (adapter.items[position] as MainCommon).drm,
                    defaultHeaders, fragment.progressDialog
                )
                // Gson serializes the whole row, and its bytes are Base64-encoded with line
                // breaks. For example, JSON "{}" (bytes 7B 7D) becomes "e30=" plus a newline. Any
                // failure encodes an empty array, giving an empty string instead.
                var base64: String = ""
                val nobase64: String = Gson().toJson(adapter.items[position])
                base64 = try {
                    Base64.encodeToString(nobase64.toByteArray(), Base64.DEFAULT)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                    Base64.encodeToString(byteArrayOf(), Base64.DEFAULT)
                } catch (e: Throwable) {
                    Base64.encodeToString(byteArrayOf(), Base64.DEFAULT)
                }
                run {
                    val saveHstory = HistoryData()
                    saveHstory.data = base64
                    saveHstory.type = "live"
                    // The string template turns a null title into the text "null" rather than
                    // failing.
                    saveHstory.title = "${(adapter.items[position] as MainCommon).title}"
                    fragment.requireViewModel().addHistory(saveHstory)
                }//run
            }

            "Movie" -> {
                App.getInstance().showRewardedAd(fragment.requireActivity())
                // The picker appears only when videos is non-null. The history entry below is
                // saved in both cases. The host activity must be a MainActivity or the cast
                // throws.
                if ((adapter.items[position] as MainCommon).videos != null) {
                    StreamDialogs.showQualityPicker(
                        fragment.activity as MainActivity, (adapter.items[position] as MainCommon).videos, null,
                        null, (adapter.items[position] as MainCommon).title, (adapter.items[position] as MainCommon).poster_path, 0
                    )
                }
                // Same encoding as the Live branch, so a failure stores an empty string.
                var base64: String = ""
                val nobase64: String = Gson().toJson(adapter.items[position])
                base64 = try {
                    Base64.encodeToString(nobase64.toByteArray(), Base64.DEFAULT)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                    Base64.encodeToString(byteArrayOf(), Base64.DEFAULT)
                } catch (e: Throwable) {
                    Base64.encodeToString(byteArrayOf(), Base64.DEFAULT)
                }
                run {
                    val saveHstory = HistoryData()
                    saveHstory.data = base64
                    saveHstory.type = "movie"
                    saveHstory.title = "${(adapter.items[position] as MainCommon).title}"
                    fragment.requireViewModel().addHistory(saveHstory)
                }//run
            }

            "Serie" -> {
                App.getInstance().showRewardedAd(fragment.requireActivity())
                // The fragment's shared titles list is emptied and refilled with one entry per
                // season, in season order. For example, seasons numbered 1 and 2 give ["1", "2"].
                // A null seasons list leaves it empty.
                fragment.titles.clear()
                if ((adapter.items[position] as MainCommon).seasons != null) for (season in (adapter.items[position] as MainCommon).seasons!!) {
                    fragment.titles.add("${season.season_number}")
                }
                // The sheet needs a non-null title. Seasons are passed even when null, and the
                // history entry is saved either way.
                if ((adapter.items[position] as MainCommon).title != null) {
                    DownloadSheet.show(
                        fragment.activity as MainActivity,
                        (adapter.items[position] as MainCommon).seasons,
                        fragment.titles,
                        (adapter.items[position] as MainCommon).title!!,
                        null,
                        (adapter.items[position] as MainCommon).poster_path,
                        0
                    )
                }//if
                var base64: String = ""
                val nobase64: String = Gson().toJson(adapter.items[position])
                base64 = try {
                    Base64.encodeToString(nobase64.toByteArray(), Base64.DEFAULT)
                } catch (e: UnsupportedEncodingException) {
                    e.printStackTrace()
                    Base64.encodeToString(byteArrayOf(), Base64.DEFAULT)
                } catch (e: Throwable) {
                    Base64.encodeToString(byteArrayOf(), Base64.DEFAULT)
                }
                run {
                    val saveHstory = HistoryData()
                    saveHstory.data = base64
                    saveHstory.type = "series"
                    saveHstory.title = "${(adapter.items[position] as MainCommon).title}"
                    fragment.requireViewModel().addHistory(saveHstory)
                }//run
            }
        }//when
    }
}

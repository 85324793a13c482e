/*
 * Reacts to a tap on a home banner slide by reading the MainCommon at the tapped position and
 * branching on its type string. A "web" item opens its link through an ACTION_VIEW intent. "Live",
 * "Movie" and "Serie" items first request a rewarded ad, then start playback, the quality picker
 * or the season sheet, and finally save the item to history through the fragment's view model. The
 * items list is the same instance the banner adapter draws from. Any other type string, including
 * one that differs only in case, matches no branch and does nothing.
 */
package adapter

import android.content.Intent
import android.net.Uri
import android.util.Base64
import app.dialogs.playStreamUrl
import app.dialogs.show
import app.dialogs.showQualityPicker
import com.google.gson.Gson
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.main.MainCommon
import com.quarinex.`fun`.model.main.MainSeasons
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.ui.main.MainActivity
import com.youth.banner.listener.OnBannerListener
import core.AppContextHolder
import image.ImageLoader
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.util.HashMap

/**
 * Handles banner clicks by item type: opens a web link, plays a live stream,
 * or shows the movie/series picker, and stores a history entry.
 */
class BannerClickListener<T>(
    private val fragment: DetailsHomeFragment,
    private val items: MutableList<Any?>
) : OnBannerListener<T> {

    /**
     * Type, link, title and the other fields are read from items[position]; an element that is not
     * a MainCommon makes the cast throw ClassCastException.
     */
    override fun OnBannerClick(o: T, position: Int) {
        val common = o as MainCommon?

        when ((items[position] as MainCommon).type) {
            "web" -> fragment.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse((items[position] as MainCommon).link)
                )
            )

            "Live" -> {
                App.getInstance().showRewardedAd(fragment.requireActivity())

                // Headers come from the item's own JSON string when it is non-empty; otherwise the
                // default_headers preference goes through JSONObject, which throws JSONException
                // on text that is not a JSON object, and Gson parses the result into a map.
                val headers: MutableMap<String, String> =
                    if (!(items[position] as MainCommon).headers.isNullOrEmpty()) {
                        Gson().fromJson((items[position] as MainCommon).headers!!, HashMap::class.java) as MutableMap<String, String>
                    } else {
                        val fall =
                            JSONObject(
                                ImageLoader.prefs(AppContextHolder.context).getString("default_headers")
                            ).toString()
                        Gson().fromJson(fall, HashMap::class.java) as MutableMap<String, String>
                    }

                // A null link or title throws NullPointerException here, before playback starts
                // and before any history is saved.
                val link = (items[position] as MainCommon).link!!
                val title = (items[position] as MainCommon).title!!
                playStreamUrl(
                    fragment.requireActivity(),
                    link,
                    title,
                    (items[position] as MainCommon).drm,
                    headers,
                    fragment.progressDialog
                )

                // The whole item is stored as Gson JSON in Base64; the DEFAULT flag wraps the
                // output into 76-character lines ending in a newline. The type is saved in
                // lowercase as "live", not the banner's "Live".
                val j = Gson().toJson(items[position])
                val encDat = Base64.encodeToString(j.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)

                val d = HistoryData().apply {
                    this.data = encDat
                    this.type = "live"
                    this.title = (items[position] as MainCommon).title.toString()
                }

                fragment.requireViewModel().addHistory(d)
            }

            "Movie" -> {
                App.getInstance().showRewardedAd(fragment.requireActivity())

                val videos = (items[position] as MainCommon).videos
                // With no videos the picker is skipped, but the history entry below is still
                // written.
                if (videos != null) {
                    showQualityPicker(
                        fragment.activity as MainActivity,
                        videos,
                        title = (items[position] as MainCommon).title,
                        posterPath = (items[position] as MainCommon).poster_path
                    )
                }

                val j = Gson().toJson(items[position])
                val encDat = Base64.encodeToString(j.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)

                val d = HistoryData().apply {
                    this.data = encDat
                    this.type = "movie"
                    this.title = (items[position] as MainCommon).title.toString()
                }

                fragment.requireViewModel().addHistory(d)
            }

            "Serie" -> {
                App.getInstance().showRewardedAd(fragment.requireActivity())

                // The shared titles list is cleared and refilled so the sheet gets only this
                // series' seasons: season numbers 1, 2 and 3 give ["1", "2", "3"], and null
                // seasons leave it empty.
                fragment.titles.clear()
                for (season in ((items[position] as MainCommon).seasons ?: emptyList<MainSeasons>())) {
                    fragment.titles.add(season.season_number.toString())
                }

                val title = (items[position] as MainCommon).title
                // A null title skips the sheet, but the history entry is still saved, with the
                // text "null" as its title because toString is called on the nullable value.
                if (title != null) {
                    show(
                        fragment.activity as MainActivity,
                        (items[position] as MainCommon).seasons,
                        fragment.titles,
                        title,
                        posterPath = (items[position] as MainCommon).poster_path
                    )
                }

                val j = Gson().toJson(items[position])
                val encDat = Base64.encodeToString(j.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)

                val d = HistoryData().apply {
                    this.data = encDat
                    this.type = "series"
                    this.title = (items[position] as MainCommon).title.toString()
                }

                fragment.requireViewModel().addHistory(d)
            }
        }
    }
}

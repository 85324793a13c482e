/*
 * Reopens a saved history entry when the user taps it in the list. Each tap reads the tapped
 * item's `type`, `typeList` and `data`, and shows the activity's rewarded ad. It then dispatches
 * in two levels. `type` chooses how the payload is decoded and which bean class Gson parses it
 * into, and `typeList` or the parsed item's own `type` chooses the destination: an episode or
 * season screen started by `Intent`, a season dialog, a quality picker, a direct player launch, or
 * an async request whose callback continues playback. The activity's `helper` and `historyNames`
 * are shared state, handed to helpers or cleared and refilled here.
 */
package app.history

import android.app.AlertDialog
import android.content.Intent
import android.util.Base64
import android.view.View
import android.widget.Toast
import com.androidnetworking.common.ANRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.bean.discovery.DisListData
import com.quarinex.`fun`.model.bean.hotbean.HotstarItem
import com.quarinex.`fun`.model.bean.mxbean.MxBean
import com.quarinex.`fun`.model.bean.soft.SoftList
import com.quarinex.`fun`.model.bean.zee.ZeeItem
import com.quarinex.`fun`.model.main.MainCommon
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.ui.main.history.HistoryActivity
import com.quarinex.`fun`.ui.main.home.norravik.epi.NorravikEpiActivity
import com.quarinex.`fun`.ui.main.thirdparty.dis.seasons.DisEpiActivity
import com.quarinex.`fun`.ui.main.thirdparty.hot.tvshow.ValnoNoActivity
import com.quarinex.`fun`.ui.main.thirdparty.sworld.epi.SwEpiActivity
import com.quarinex.`fun`.ui.main.thirdparty.priletia.epi.VidEpiActivity
import com.quarinex.`fun`.ui.settings.EmbbedActivity
import com.quarinex.pro.R
import app.dialogs.AppHelper as LiveDataParser
import app.dialogs.PlaybackFetchCallback
import app.dialogs.PlayerLauncher
import app.dialogs.SeasonListCallback
import app.dialogs.ZeeStreamCallback
import app.dialogs.playDiscoveryChannel
import app.dialogs.playMxItem
import app.dialogs.playSoftItem
import app.dialogs.playStreamUrl
import app.dialogs.playZeeItem
import app.dialogs.show
import app.dialogs.showQualityPicker
import core.AppContextHolder
import image.ImageLoader
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset

/**
 * Holds the `HomeAdapter` whose items are looked up by position, and the `HistoryActivity` used as
 * context for dialogs, intents, progress and the shared `helper`.
 */
class HistoryItemClickListener(
    private val adapter: HomeAdapter,
    private val activity: HistoryActivity
) : OnItemClickListener {

    /**
     * Items are read from the adapter field passed to the constructor, not from the `adapter`
     * parameter of the callback. Every item must be a `HistoryData`, or the casts throw
     * `ClassCastException` before anything happens.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val type = (this.adapter.items[position] as HistoryData).type
        val typeList = (this.adapter.items[position] as HistoryData).typeList
        val data = (this.adapter.items[position] as HistoryData).data

        // The ad request comes before any branch, so it runs on every tap, including taps that end
        // in the "Unknown Type" toast or in a branch that does nothing.
        App.getInstance().showRewardedAd(activity)

        when (type) {
            "other" -> {
                // Only the "dis" list is handled under "other". Other lists are decoded and
                // parsed, then ignored.
                val json = decodeData(data)
                val distlistData: DisListData = Gson().fromJson(json, DisListData::class.java)
                when (typeList) {
                    "dis" -> {
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(activity.getString(R.string.chooseSeason))
                        // `seasonNumbers` must be non-null here, or `!!` throws. The dialog rows
                        // and this array share indices, so `which` maps straight back to a season
                        // number. For example, seasons [1, 3] give rows "Season 1" and "Season 3",
                        // and tapping the second row passes 3.
                        val seasonNumbers = distlistData.seasonNumbers!!.toTypedArray()
                        val seasonNames = seasonNumbers
                            .map { "Season $it" }
                            .toTypedArray()
                        // Each season's screen gets the show's id and title along with the chosen
                        // number, so it needs nothing else from this entry.
                        builder.setItems(seasonNames) { _, which ->
                            val intent = Intent(activity, DisEpiActivity::class.java)
                            intent.putExtra("param_season_number", seasonNumbers[which])
                            intent.putExtra("param_show_id", distlistData.id)
                            intent.putExtra("param_season_title", distlistData.title)
                            activity.startActivity(intent)
                        }
                        builder.create().show()
                    }
                }

            }


            "live" -> {
                // Live entries differ from the other branches. The raw `data` goes to
                // `parseMainCommon` rather than through `decodeData` and Gson.
                val mainCommon = LiveDataParser.parseMainCommon((this.adapter.items[position] as HistoryData).data)
                when (typeList) {
                    "sling" -> {
                        // This destination gets only the id. It needs no link, headers or DRM.
                        val intent = Intent(activity, EmbbedActivity::class.java)
                        intent.putExtra(
                            "param_id",
                            mainCommon.id!!
                        )
                        activity.startActivity(intent)
                    }

                    "tplive" -> {
                        // The "tplive" list branches again on the parsed item's own `type` field,
                        // not on `typeList`.
                        when (mainCommon.type) {
                            "jio" -> {
                                // Here the id serves as the stream URL, sent with the default
                                // headers and no DRM value. The fallback branch below does the
                                // opposite, passing DRM but no headers.
                                playStreamUrl(activity, mainCommon.id!!, mainCommon.title!!, null, LiveDataParser.getDefaultHeaders(), activity.helper)
                            }

                            "discovery" -> {
                                playDiscoveryChannel(activity, mainCommon.id!!, mainCommon.title!!, activity.helper)
                                // The progress message is shown only after `playDiscoveryChannel`
                                // has been called and the call has returned.
                                activity.helper.showProgressWithMessage(activity, activity.getString(R.string.generatinglink))

                            }

                            "zee" -> {
                                val id = mainCommon.id!!
                                val title = mainCommon.title!!
                                // The spinner goes up before the token request.
                                // `ZeeStreamCallback` receives the id, the title and the `helper`,
                                // so the rest of the playback happens in that callback once the
                                // response arrives.
                                activity.helper.showProgress(activity)
                                ANRequest<ANRequest<*>>(ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>("https://useraction.zee5.com/token/platform_tokens.php?platform_name=web_app"))
                                    .getAsString(ZeeStreamCallback(id, activity, title, activity.helper))
                            }

                            else -> {
                                playStreamUrl(activity, mainCommon.id!!, mainCommon.title!!, mainCommon.drm, null, activity.helper)
                            }
                        }
                    }
                    else ->{
                        // Stored headers are used only when the string is non-empty. Both null and
                        // "" fall back to the defaults.
                        val headers = if (mainCommon.headers.isNullOrEmpty()) {
                            LiveDataParser.getDefaultHeaders()
                        } else {
                            LiveDataParser.parseHeaders(mainCommon.headers!!)
                        }

                        // This fallback plays `link`, while the tplive branches above play `id`.
                        // Both `link` and `title` must be non-null.
                        playStreamUrl(activity, mainCommon.link!!, mainCommon.title!!, mainCommon.drm, headers, activity.helper)

                    }
                }
            }

            "anime" -> {
                // Anime entries always parse as `MainCommon` and dispatch on its `type`. Any value
                // other than "Serie" or "Movie" makes the tap do nothing beyond the ad.
                val mainCommon: MainCommon = Gson().fromJson(decodeData((this.adapter.items[position] as HistoryData).data), MainCommon::class.java)
                when (mainCommon.type) {
                    "Serie" -> {
                        val intent = Intent(activity, NorravikEpiActivity::class.java)
                        intent.putExtra("param_season", mainCommon.id)
                        intent.putExtra("param_season_title", mainCommon.title)
                        activity.startActivity(intent)

                    }

                    "Movie" -> {
                        // This is the only movie launch that also passes the item's image.
                        PlayerLauncher.launchUrl(activity, mainCommon.link, title = mainCommon.title, image = mainCommon.img)
                    }
                }
            }

            "series" -> {
                // The payload is decoded once and shared. "zee", "hot", "mx" and "softliv" parse
                // into their own bean classes, and every other list falls through to `MainCommon`.
                val json = decodeData(data)
                when (typeList) {
                    "zee" -> {
                        val zeeItem: ZeeItem = Gson().fromJson(json, ZeeItem::class.java)
                        playZeeItem(activity, zeeItem)
                    }
                    "hot" -> {
                        // The Hotstar series path opens a season screen. Both `id` and `title` are
                        // required by `!!`.
                        val zeeItem: HotstarItem = Gson().fromJson(json, HotstarItem::class.java)
                        val intent = Intent(activity, ValnoNoActivity::class.java)
                        intent.putExtra(
                            "param_season",
                            zeeItem.id!!
                        )
                        intent.putExtra(
                            "param_season_title",
                            zeeItem.title!!
                        )
                        activity.startActivity(intent)
                    }
                    "mx" -> {
                        playMxItem(activity, Gson().fromJson(json, MxBean::class.java))
                    }
                    "softliv" -> {
                        playSoftItem(activity, Gson().fromJson(json, SoftList::class.java))
                    }
                    else -> {
                        val mainCommon: MainCommon = Gson().fromJson(json, MainCommon::class.java)
                        // `typeList` is tested a second time. The four values already handled
                        // above cannot reach this inner `when`.
                        when (typeList) {
                            "megaBox" -> {
                                val intent = Intent(activity, VidEpiActivity::class.java)
                                intent.putExtra("param_season", mainCommon.id)
                                intent.putExtra("param_season_title", mainCommon.title)
                                activity.startActivity(intent)
                            }

                            "selretor" -> {
                                when (mainCommon.type) {
                                    "Serie" -> {
                                        // The loading message stays until `SeasonListCallback`,
                                        // which is given the same `helper`, handles the response.
                                        activity.helper.showProgressWithMessage(activity, activity.getString(R.string.loading))
                                        // Series from "selretor" load their season list
                                        // asynchronously. The same origin/referer pair is passed
                                        // to the callback as is used for movie playback.
                                        ANRequest<ANRequest<*>>(ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>(mainCommon.link!!)).getAsString(SeasonListCallback(activity, activity.helper, activity,
                                            hashMapOf("origin" to "https://nokiamasti.com/", "referer" to "https://nokiamasti.com")))
                                    }
                                    "Movie" -> {
                                        PlayerLauncher.launchUrl(activity, mainCommon.link, hashMapOf("origin" to "https://nokiamasti.com/", "referer" to "https://nokiamasti.com"), mainCommon.title)
                                    }
                                }

                            }
                            "sworld" -> {
                                // The episode screen receives `link` under the extra "param_id",
                                // not the item's id.
                                val intent = Intent(activity, SwEpiActivity::class.java)
                                intent.putExtra(
                                    "param_id",
                                    mainCommon.link
                                )
                                intent.putExtra(
                                    "param_season_title",
                                    mainCommon.title
                                )
                                activity.startActivity(intent)
                            }
                            else -> {
                                // `historyNames` belongs to the activity and is handed to `show`.
                                // Clearing it first keeps names from an earlier tap from piling
                                // up. For example, seasons numbered 1 and 2 leave it as ["1",
                                // "2"].
                                activity.historyNames.clear()
                                mainCommon.seasons?.forEach {
                                    activity.historyNames.add("${it.season_number}")
                                }
                                // The season dialog opens only when the title is non-null. When
                                // `seasons` is null it still opens, with an empty name list.
                                mainCommon.title?.let {
                                    show(
                                        activity,
                                        mainCommon.seasons, activity.historyNames,
                                        it, posterPath = mainCommon.poster_path
                                    )
                                }
                            }
                        }
                    }
                }
            }

            "movie" -> {
                // Movie entries follow the series layout, but "hot" and "megaBox" lead to playback
                // rather than to a season screen.
                val json = decodeData(data)
                when (typeList) {
                    "zee" -> {
                        val zeeItem: ZeeItem = Gson().fromJson(json, ZeeItem::class.java)
                        playZeeItem(activity, zeeItem)
                    }
                    "hot" -> {
                        val zeeItem: HotstarItem = Gson().fromJson(json, HotstarItem::class.java)
                        activity.helper.showProgressWithMessage(activity, activity.getString(R.string.generatinglink))
                        // The string template turns a null `contentId` into the text "null"
                        // instead of failing. `title`, however, must be non-null.
                        val contentId = "${zeeItem.contentId}"
                        val title = zeeItem.title!!
                        // The token endpoint is the stored "appApi" value with "/token" appended.
                        // The response goes to `PlaybackFetchCallback` together with the content
                        // id and title.
                        val tokenUrl = "${ImageLoader.getPrefs(AppContextHolder.context).getString("appApi")}/token"
                        ANRequest<ANRequest<*>>(ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>(tokenUrl))
                            .getAsString(PlaybackFetchCallback(contentId, activity, title, activity.helper))
                    }
                    "mx" -> {
                        playMxItem(activity, Gson().fromJson(json, MxBean::class.java))
                    }
                    "softliv" -> {
                        playSoftItem(activity, Gson().fromJson(json, SoftList::class.java))
                    }
                    else -> {
                        val mainCommon: MainCommon = Gson().fromJson(json, MainCommon::class.java)
                        when (typeList) {
                            "megaBox" -> {
                                // Unlike the anime movie launch, no image is passed here.
                                PlayerLauncher.launchUrl(activity, mainCommon.link, title = mainCommon.title)
                            }

                            "selretor" -> {
                                when (mainCommon.type) {
                                    "Serie" -> {
                                        activity.helper.showProgressWithMessage(activity, activity.getString(R.string.loading))
                                        ANRequest<ANRequest<*>>(ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>(mainCommon.link!!)).getAsString(SeasonListCallback(activity, activity.helper, activity,
                                            hashMapOf("origin" to "https://nokiamasti.com/", "referer" to "https://nokiamasti.com")))
                                    }
                                    "Movie" -> {
                                        PlayerLauncher.launchUrl(activity, mainCommon.link, hashMapOf("origin" to "https://nokiamasti.com/", "referer" to "https://nokiamasti.com"), mainCommon.title)

                                    }
                                }
                            }

                            "sworld" -> {
                                val intent = Intent(activity, SwEpiActivity::class.java)
                                intent.putExtra(
                                    "param_id",
                                    mainCommon.link
                                )
                                intent.putExtra(
                                    "param_season_title",
                                    mainCommon.title
                                )
                                activity.startActivity(intent)
                            }

                            else -> {
                                // The quality picker needs the item's `videos` list. When it is
                                // null, the tap shows nothing.
                                mainCommon.videos?.let { showQualityPicker(activity, it, title = mainCommon.title, posterPath = mainCommon.poster_path) }
                            }
                        }
                    }

                }


            }

            else -> Toast.makeText(activity, "Unknown Type", Toast.LENGTH_LONG)
                .show()
        }
    }

    // History entries store their payload as Base64-encoded JSON; any decoding failure yields "".
    private fun decodeData(encoded: String): String {
        // Malformed Base64 throws here, outside the try, so that error reaches the caller. Only the
        // byte-to-text step falls back to "".
        val dataDec = Base64.decode(encoded, Base64.DEFAULT)
        // `Base64.DEFAULT` accepts line breaks in the stored text. The bytes are then read as
        // UTF-8 so that non-ASCII titles survive the trip through JSON.
        return try {
            String(dataDec, Charset.forName("UTF8"))
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        } catch (e: Throwable) {
            ""
        }
    }

}

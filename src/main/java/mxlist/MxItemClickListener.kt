package mxlist

import android.content.Intent
import android.view.View
import app.cards.MovieCardBinder
import app.dialogs.AppHelper
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.bean.mxbean.list.MxListItem
import com.quarinex.`fun`.ui.main.thirdparty.mx.tvshow.GalviVikActivity
import com.garvatia.player.PlayerActivity
import l4.c_2
import m4.a_2

class MxItemClickListener(val adapter: MovieCardBinder, val fragment: MxListFragment) : a_2 {

    override fun a(holder: c_2<*, *>, view: View, position: Int) {
        val context=fragment.e0()
        // Items must have a non-null type. "tvshow" opens the season screen; every other type goes
        // straight to the player.
        when (adapter.a[position].type!!) {
            "tvshow" -> {
                App.instance.showRewardedAd(context)
                val intent = Intent(context, GalviVikActivity::class.java)
                intent.putExtra("param_season", adapter.a[position].id)
                intent.putExtra("param_season_title", adapter.a[position].title)
                context.startActivity(intent)

            }
            else -> {

                App.instance.showRewardedAd(context)
                val intent = Intent(context,
                        PlayerActivity::class.java)


                // Each adTagProvider keeps its stream in a different field, and the first non-null
                // candidate is used. For "mxplay", hls high is tried, then base, then main,
                // appended to the host. An unknown provider gives an empty string.
                val url: String? = adapter.a[position].stream?.adTagProvider.let {
                    when (it) {
                        "mxplay" -> "https://llvod.mxplay.com/" + (adapter.a[position].stream!!.hls?.high ?: adapter.a[position].stream!!.hls?.base ?: adapter.a[position].stream!!.hls?.main)
                        "sun_tv" -> "" + (adapter.a[position].stream!!.dash?.high ?: adapter.a[position].stream!!.dash?.base ?: adapter.a[position].stream!!.dash?.main)
                        "shemaroo" -> "" + (adapter.a[position].stream!!.thirdParty?.dashUrl ?: adapter.a[position].stream!!.thirdParty?.hlsUrl)
                        "voot" -> "" + (adapter.a[position].stream!!.thirdParty?.dashUrl ?: adapter.a[position].stream!!.thirdParty?.hlsUrl)
                        "hungama" -> "" + (adapter.a[position].stream!!.thirdParty?.dashUrl ?: adapter.a[position].stream!!.thirdParty?.hlsUrl)
                        "altBalaji" -> "" + (adapter.a[position].stream!!.altBalaji?.dashUrl ?: adapter.a[position].stream!!.altBalaji?.hlsUrl)
                        else -> ""
                    }
                }

                intent.putExtra("mediaUri", url)
                intent.putExtra("type", "movie")
                // A license URI is added only when drmProtect is true. A missing stream or flag
                // throws inside the try, so playback still starts without it.
                try {
                    if (adapter.a[position].stream!!.drmProtect!!) {
                        intent.putExtra(
                                "drmuri",
                                "https://playlicense.mxplay.com/widevine/proxy?content_id=" + adapter.a[position].stream!!.videoHash
                        )
                    }} catch (e: NullPointerException) {

                }
                intent.putExtra("title", adapter.a[position].title)
                context.startActivity(intent)

            }
        }

        // History is saved on both paths. Here "tvshow" is stored as "series", anything else as
        // "movie", with source "mx". Items must be MxListItem for the cast.
        fragment.viewModel.launch(SaveHistoryJob(fragment.viewModel,  AppHelper.toHistoryData((adapter.a[position] as MxListItem), "${adapter.a[position].title}",
                when (adapter.a[position].type) {
                    "tvshow" -> "series"
                    else -> "movie"
                },  "mx")))

        }
    }

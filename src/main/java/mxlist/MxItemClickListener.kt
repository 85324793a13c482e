/*
 * Opens a tapped MxListItem. Items of type "tvshow" go to GalviVikActivity with their id and
 * title. Every other type goes to PlayerActivity with a stream URL chosen by the stream's
 * adTagProvider and, when drmProtect is true, a license URL built from videoHash. Both paths
 * request a rewarded ad first. After the activity starts, a history record is saved through the
 * view model, typed "series" for "tvshow" and "movie" otherwise, with source "mx".
 */
package mxlist

import android.content.Intent
import android.view.View
import app.cards.MovieCardBinder
import app.dialogs.AppHelper
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.bean.mxbean.list.MxListItem
import com.quarinex.`fun`.ui.main.thirdparty.mx.tvshow.GalviVikActivity
import com.garvatia.player.PlayerActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class MxItemClickListener(val adapter: MovieCardBinder, val fragment: MxListFragment) : OnItemClickListener {

    override fun onItemClick(holder: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val context=fragment.requireActivity()
        val item = adapter.data[position] as MxListItem
        // A null type throws here, before any ad, navigation or history save.
        when (item.type!!) {
            "tvshow" -> {
                App.instance.showRewardedAd(context)
                val intent = Intent(context, GalviVikActivity::class.java)
                intent.putExtra("param_season", item.id)
                intent.putExtra("param_season_title", item.title)
                context.startActivity(intent)

            }
            else -> {

                App.instance.showRewardedAd(context)
                val intent = Intent(context,
                        PlayerActivity::class.java)


                // A null stream makes the value passed to let null, so it falls to else and gives
                // an empty URL. Each provider takes the first non-null variant in order, such as
                // high, then base, then main; for "mxplay", a null high and a base of "a.m3u8"
                // yields the mxplay host followed by "a.m3u8".
                val url: String? = item.stream?.adTagProvider.let {
                    when (it) {
                        "mxplay" -> "https://llvod.mxplay.com/" + (item.stream!!.hls?.high ?: item.stream!!.hls?.base ?: item.stream!!.hls?.main)
                        "sun_tv" -> "" + (item.stream!!.dash?.high ?: item.stream!!.dash?.base ?: item.stream!!.dash?.main)
                        "shemaroo" -> "" + (item.stream!!.thirdParty?.dashUrl ?: item.stream!!.thirdParty?.hlsUrl)
                        "voot" -> "" + (item.stream!!.thirdParty?.dashUrl ?: item.stream!!.thirdParty?.hlsUrl)
                        "hungama" -> "" + (item.stream!!.thirdParty?.dashUrl ?: item.stream!!.thirdParty?.hlsUrl)
                        "altBalaji" -> "" + (item.stream!!.altBalaji?.dashUrl ?: item.stream!!.altBalaji?.hlsUrl)
                        else -> ""
                    }
                }

                intent.putExtra("mediaUri", url)
                intent.putExtra("type", "movie")
                try {
                    // A null stream or drmProtect throws NullPointerException here. That exception
                    // is caught below, so the player starts without a license URL.
                    if (item.stream!!.drmProtect!!) {
                        intent.putExtra(
                                "drmuri",
                                "https://playlicense.mxplay.com/widevine/proxy?content_id=" + item.stream!!.videoHash
                        )
                    }} catch (e: NullPointerException) {

                }
                intent.putExtra("title", item.title)
                context.startActivity(intent)

            }
        }

        // Runs on both paths, after the new activity has been started.
        fragment.viewModel.launch({ fragment.viewModel.saveHistoryJob(AppHelper.toHistoryData(item, "${item.title}",
                when (item.type) {
                    "tvshow" -> "series"
                    else -> "movie"
                },  "mx")) })

        }
    }

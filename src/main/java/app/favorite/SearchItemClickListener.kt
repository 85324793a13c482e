/*
 * Handles taps on search results by branching on the tapped CommonBean's type. Movies open a
 * quality dialog, series open a full-height bottom sheet with a season spinner and an episode
 * list, and provider-specific items either start the player with fixed headers or open an episode
 * activity. "Live" items play a stream with per-item or stored default headers, and "LiveDom"
 * items open an embed activity by id. Every branch reads state from the owning
 * SearchResultFragment (its activity, seasonNames or progressDialog), so the fragment must be
 * attached to a SearchActivity when a tap arrives.
 */
package app.favorite

import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.quarinex.`fun`.ui.main.home.norravik.epi.NorravikEpiActivity
import com.quarinex.`fun`.ui.main.thirdparty.priletia.epi.VidEpiActivity
import com.quarinex.`fun`.ui.search.SearchActivity
import com.quarinex.`fun`.ui.settings.EmbbedActivity
import com.quarinex.pro.R
import adapter.EpisodesAdapter
import adapter.HomeContentAdapter
import app.dialogs.PlayerLauncher
import app.dialogs.QualityDialogs
import app.dialogs.SeasonEpisodeClickListener
import app.dialogs.SeasonSpinnerListener
import app.dialogs.CancelClickListener as SheetCancelListener
import app.dialogs.BannerKt.loadBanner
import app.dialogs.playStreamUrl
import image.ImageLoader
import core.AppContextHolder
import kotlin.jvm.internal.Ref
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarinex.`fun`.model.bean.CommonBean
import org.json.JSONObject

/**
 * Holds the same HomeContentAdapter the fragment shows, so position indexes the list the user
 * tapped.
 */
class SearchItemClickListener(val adapter: HomeContentAdapter,
                              val fragment: SearchResultFragment
) : OnItemClickListener {

    /**
     * The adapter argument from the library is unused; items are read from this.adapter instead.
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {

        // A type matching none of the branches falls through and the tap does nothing.
        when ((this.adapter.data[position] as CommonBean).type) {
            "Movie" -> {
                (this.adapter.data[position] as CommonBean).let {
                    // A movie whose videos is null opens no dialog.
                    it.videos?.let { videos ->
                        QualityDialogs.showQualityDialog(
                            fragment.activity as SearchActivity,
                            videos, null, null, it.title, it.poster_path, 0
                        )
                    }
                }
            }
            "Serie" -> {
                // seasonNames is the fragment's shared list, cleared first so names from an
                // earlier series tap do not pile up. For seasons numbered 1 and 2 it ends as "1",
                // "2".
                fragment.seasonNames.clear()
                (this.adapter.data[position] as CommonBean).seasons?.forEach {
                    fragment.seasonNames.add(it.season_number.toString())
                }
                (this.adapter.data[position] as CommonBean).title?.let { title ->
                    val activity = fragment.activity as SearchActivity
                    val seasons = (this.adapter.data[position] as CommonBean).seasons
                    val seasonNames = fragment.seasonNames
                    val posterPath = (this.adapter.data[position] as CommonBean).poster_path
                    val bottomSheetDialog = BottomSheetDialog(activity)
                    val sheetView = LayoutInflater.from(activity).inflate(R.layout.download_sheet_layout, null)
                    val close = sheetView.findViewById<ImageView>(R.id.close)
                    val extitle = sheetView.findViewById<TextView>(R.id.down_title)
                    // The holder is passed to both the spinner listener and the episode click
                    // listener, so they share one selected-season value, which starts as an empty
                    // string.
                    val selectedSeason = Ref.ObjectRef<String>()
                    selectedSeason.element = ""
                    extitle.text = "Play $title"
                    extitle.isSelected
                    loadBanner(activity, sheetView)
                    // The spinner adapter wraps seasonNames directly, so spinner entries follow
                    // season order.
                    val spinnerAdapter = ArrayAdapter(activity, R.layout.sppiner_item, seasonNames)
                    spinnerAdapter.setDropDownViewResource(R.layout.sppiner_item)
                    val sItems = sheetView.findViewById<Spinner>(R.id.seasonspinner)
                    sItems.adapter = spinnerAdapter
                    val select = sheetView.findViewById<LinearLayout>(R.id.select)
                    select.visibility = View.VISIBLE
                    // Shared with the spinner listener, which reads the current adapter
                    val episodesAdapter = Ref.ObjectRef<EpisodesAdapter>()
                    episodesAdapter.element = EpisodesAdapter()
                    val rvList: RecyclerView = sheetView.findViewById(R.id.rvlist)
                    // Both Ref holders are passed, not their current values, so the listener sees
                    // the reassignment of episodesAdapter.element made further down.
                    sItems.onItemSelectedListener =
                        SeasonSpinnerListener(rvList, episodesAdapter, selectedSeason, seasons)
                    // The sheet opens on the first season's episodes; when seasons is null the
                    // list is set to null.
                    episodesAdapter.element.setList(seasons?.get(0)?.episodes)
                    rvList.adapter = episodesAdapter.element
                    val clickableAdapter = EpisodesAdapter(R.layout.item_episodes)
                    clickableAdapter.setOnItemClickListener(SeasonEpisodeClickListener(
                        clickableAdapter, activity, null, posterPath, title, selectedSeason
                    ))
                    // From here on the shared holder points at clickableAdapter, whose clicks go
                    // to SeasonEpisodeClickListener with the poster, title and selected season.
                    episodesAdapter.element = clickableAdapter
                    close.setOnClickListener(SheetCancelListener(bottomSheetDialog))
                    bottomSheetDialog.setContentView(sheetView)
                    // Peek height is set to the full screen height taken from system display
                    // metrics, so the sheet opens at full height instead of partly collapsed.
                    bottomSheetDialog.behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    bottomSheetDialog.behavior.state = 3
                    // Making the sheet container transparent lets the inflated layout's own
                    // background show. window!! throws if the dialog has no window.
                    bottomSheetDialog.window!!.findViewById<View>(R.id.design_bottom_sheet)
                        .setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    bottomSheetDialog.show()
                }
            }
           "Animebox" -> {
               (this.adapter.data[position] as CommonBean).let {
                   // Animebox playback always sends this fixed user-agent header.
                   val headers = HashMap<String, String>()
                   headers["user-agent"] =
                       "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/90.0.4430.212 Safari/537.36"
                   // Only "Movie" and "Serie" media types act; any other value ignores the tap.
                   when (it.mediatype) {
                       "Movie" -> {
                           PlayerLauncher.launchUrl(
                               activity = fragment.activity as SearchActivity,
                               url = it.link,
                               headers = headers,
                               title = it.title,
                               image = it.poster_path
                           )
                      }
                       "Serie" -> {

                           val directUrl =
                               Intent(fragment.activity, NorravikEpiActivity::class.java)
                           // The episode screen receives the item's id and title under these two
                           // extra keys.
                           directUrl.putExtra("param_season", it.id)
                           directUrl.putExtra("param_season_title", it.title)
                           fragment.activity?.startActivity(directUrl)
                       }
                       else -> {}
                   }
               }

           }
            "Megabox" -> {
            (this.adapter.data[position] as CommonBean).let {
                val headers = HashMap<String, String>()
                // Megabox playback sends a fixed origin header in place of a user-agent.
                headers["origin"] =
                    "https://priletia.net/"
                when (it.mediatype) {
                    "Movie" ->  PlayerLauncher.launchUrl(
                        activity = fragment.activity as SearchActivity,
                        url = it.link,
                        headers = headers,
                        title = it.title,
                        image = it.poster_path
                    )
                    "Serie" -> {
                        val directUrl =
                            Intent(fragment.activity, VidEpiActivity::class.java)
                        // Same extra keys as the Animebox branch, but the intent targets
                        // VidEpiActivity.
                        directUrl.putExtra("param_season", it.id)
                        directUrl.putExtra("param_season_title", it.title)
                        fragment.activity?.startActivity(directUrl)
                    }
                    else -> {}
                }

            }

        }
            "Live" -> {
                // Items without their own headers use the stored default headers
                val headers = if ((this.adapter.data[position] as CommonBean).headers.isNullOrEmpty()){
                    // The fallback headers come from the "default_headers" preference, parsed as a
                    // JSON object, turned back into text and decoded by Gson into a HashMap.
                    val jsonObj = JSONObject(
                        ImageLoader.prefs(context = AppContextHolder.context).getString("default_headers")
                    )
                    Gson().fromJson(jsonObj.toString(), HashMap::class.java)!!
                }else {
                    Gson().fromJson((this.adapter.data[position] as CommonBean).headers!!, HashMap::class.java)!!
                }
                // link and title are asserted non-null, so a Live item missing either throws here.
                // The drm field is passed as kid, and the fragment's progressDialog is handed over
                // as the disposable.
                playStreamUrl(fragment.requireActivity(),
                    videoUrl = (this.adapter.data[position] as CommonBean).link!!,
                    title = (this.adapter.data[position] as CommonBean).title!!,
                    kid = (this.adapter.data[position] as CommonBean).drm,
                    headers = headers as HashMap<String, String>,
                     disposable = fragment.progressDialog
                )

            }

            "LiveDom" -> {
                val episodes =
                    Intent(fragment.activity, EmbbedActivity::class.java)
                // Only the item's id is passed. The embed screen looks up everything else from it.
                episodes.putExtra("param_id", (this.adapter.data[position] as CommonBean).id)
                fragment.activity?.startActivity(episodes)
            }

        }
    }
}

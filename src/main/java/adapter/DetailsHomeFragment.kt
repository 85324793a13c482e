/*
 * Builds the home screen from a HomeViewModel that exposes LiveData for the home feed, live mode,
 * explore tiles, history, loading and empty state. Each stream fills its own section's adapter.
 * Adapters are created with the fragment and wired to listeners that call back into it for its
 * activity, its view model and the shared titles list. initViews binds the adapters and refresh
 * actions, observeData subscribes for the view's lifetime, and onResume shows or hides sections
 * from stored settings. The live click and favourite listeners here encode the tapped item as
 * Base64 JSON before handing it to the view model.
 */
package adapter

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.util.Base64
import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import app.base.BaseVmFragment
import app.collection.HistoryAdapter
import app.dialogs.playStreamUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.google.gson.Gson
import com.quarinex.`fun`.App
import com.quarinex.`fun`.common.core.ActivityHelper
import com.quarinex.`fun`.common.core.getSpValue
import com.quarinex.`fun`.model.main.MainLive
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.ui.main.history.HistoryActivity
import com.quarinex.pro.R
import com.youth.banner.Banner
import core.AppContextHolder
import image.ImageLoader
import org.json.JSONObject
import java.nio.charset.StandardCharsets
import java.util.HashMap
import kotlinx.android.synthetic.main.fragment_details_home.*

/**
 * The Home tab: the live-mode card, the banner (a list on TV), the explore tiles, the last watched
 * rows and the featured and full live, movie and series rows of the app's home feed.
 */
class DetailsHomeFragment : BaseVmFragment<HomeViewModel>() {

    /** The season numbers of the series whose season sheet is open. */
    val titles: MutableList<String> = ArrayList()

    // Each adapter's listeners are built with that adapter and this fragment, so a handler reads
    // the tapped item from the adapter's data and reaches the view model and activity through the
    // fragment.
    val commonHistoryHomeAdapter = HistoryAdapter(R.layout.item_grid_live, 1, null).apply {
        setOnItemClickListener(home.HistoryItemClickListener(this, this@DetailsHomeFragment))
        setOnItemLongClickListener(HistoryDeleteClickListener(this, this@DetailsHomeFragment))
    }
    // Shown only on TV, in place of the banner carousel; it receives the same banner list.
    private val tvBannerAdapter = MixedContentAdapter(R.layout.banner_iteams, 0).apply {
        setOnItemClickListener(MainCommonClickListener(this, this@DetailsHomeFragment))
    }
    private val exploreAdapter = app.history.HomeAdapter(R.layout.item_explore_home, 1).apply {
        setOnItemClickListener(ExploreClickListener(this, this@DetailsHomeFragment))
    }
    // The featured and full live rows share an adapter type but use different listener classes, so
    // taps on the two rows are handled by separate code.
    private val liveFeaturedAdapter = LiveAdapter(R.layout.item_grid_live, 0).apply {
        setOnItemClickListener(LiveItemClickListener(this, this@DetailsHomeFragment))
        setOnItemLongClickListener(LiveFavoriteLongClickListener2(this, this@DetailsHomeFragment))
    }
    private val liveAdapter = LiveAdapter(R.layout.item_grid_live, 0).apply {
        setOnItemClickListener(LiveHistoryClickListener(this, this@DetailsHomeFragment))
        setOnItemLongClickListener(LiveFavoriteLongClickListener(this, this@DetailsHomeFragment))
    }
    private val movieFeaturedAdapter = MovieAdapter(R.layout.item_series).apply {
        setOnItemClickListener(MovieClickListener(this, this@DetailsHomeFragment))
        setOnItemLongClickListener(MovieFavoriteLongClickListener(this, this@DetailsHomeFragment))
    }
    private val movieAdapter = MovieAdapter(R.layout.item_series).apply {
        setOnItemClickListener(MovieVideosClickListener(this, this@DetailsHomeFragment))
        setOnItemLongClickListener(MovieFavoriteLongClickListenerV2(this, this@DetailsHomeFragment))
    }
    private val seriesFeaturedAdapter = HomeContentAdapter(R.layout.item_home_series, 0).apply {
        setOnItemClickListener(SeriesClickListener(this, this@DetailsHomeFragment))
        setOnItemLongClickListener(SeriesFavoriteLongClickListener(this, this@DetailsHomeFragment))
    }
    private val seriesAdapter = HomeContentAdapter(R.layout.item_home_series, 0).apply {
        setOnItemClickListener(SeriesDetailClickListener(this, this@DetailsHomeFragment))
        setOnItemLongClickListener(SeriesFavoriteDetailLongClickListener(this, this@DetailsHomeFragment))
    }

    override fun getLayoutId(): Int = R.layout.fragment_details_home

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java

    // Gives the listener classes access to viewModel, which they call for addHistory and
    // addFavorite.
    fun requireViewModel(): HomeViewModel = viewModel

    /** The context favourites are saved with. */
    fun getUserKey(): Context = requireContext()

    override fun initViews() {
        // TV detection uses the UI mode type: on a television the carousel is hidden and
        // rvTvBanner is shown, and on other devices the reverse.
        val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val tv = uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        bannerView.isVisible = !tv
        rvTvBanner.isVisible = tv
        rvTvBanner.adapter = tvBannerAdapter
        rvExplore.adapter = exploreAdapter
        rvHistory.adapter = commonHistoryHomeAdapter
        tvHistory.setOnClickListener(HistoryOpenClickListener)
        rvLiveFeatured.adapter = liveFeaturedAdapter
        rvLive.adapter = liveAdapter
        rvMovieFeatured.adapter = movieFeaturedAdapter
        rvMovie.adapter = movieAdapter
        rvSeriesFeatured.adapter = seriesFeaturedAdapter
        rvSeries.adapter = seriesAdapter
        // Swipe-to-refresh and the reload button in the empty-state view both request a fresh
        // load; the loading and showEmptyState observers then drive the spinner and the reload
        // view.
        swipeRefreshLayout.setOnRefreshListener { viewModel.loadData() }
        reloadView.findViewById<Button>(R.id.btnReload).setOnClickListener { viewModel.loadData() }
    }

    override fun observeData() {
        // Each emission copies the banner list into a new items list and gives that one instance
        // to both HomeBannerAdapter and BannerClickListener, so a click position indexes the list
        // that was drawn; a null banner gives an empty list.
        viewModel.homeData.observe(viewLifecycleOwner) { home ->
            val items: MutableList<Any?> = home.banner.orEmpty().toMutableList()
            @Suppress("UNCHECKED_CAST")
            (bannerView as Banner<Any?, HomeBannerAdapter>).setAdapter(HomeBannerAdapter(items))
                .setOnBannerListener(BannerClickListener<Any?>(this, items))
            // setList replaces each row's data with the latest response as a whole.
            tvBannerAdapter.setList(home.banner)
            liveFeaturedAdapter.setList(home.liveFeatured)
            liveAdapter.setList(home.live)
            movieFeaturedAdapter.setList(home.movieFeatured)
            movieAdapter.setList(home.movie)
            seriesFeaturedAdapter.setList(home.seriesFeatured)
            seriesAdapter.setList(home.series)
        }
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again when it is recreated.
        viewModel.liveModeData.observe(viewLifecycleOwner, LiveModeObserver(this))
        viewModel.exploreList.observe(viewLifecycleOwner) { exploreAdapter.setList(it) }
        viewModel.historyList.observe(viewLifecycleOwner) { commonHistoryHomeAdapter.setList(it) }
        viewModel.loading.observe(viewLifecycleOwner) { swipeRefreshLayout.isRefreshing = it }
        viewModel.showEmptyState.observe(viewLifecycleOwner) { reloadView.isVisible = it }
    }

    override fun loadData() = viewModel.loadData()

    /** Each section shows while its switch in Settings is on (a missing key counts as on); read again on return. */
    override fun onResume() {
        super.onResume()
        // Each key maps to all the views it controls, so "continueWatching" shows or hides the
        // history heading and its list together.
        mapOf(
            "continueWatching" to listOf(tvHistory, rvHistory),
            "feturedliveChannel" to listOf(rvLiveFeatured),
            "feturedMovie" to listOf(rvMovieFeatured),
            "feturedSeries" to listOf(rvSeriesFeatured),
            "recommendedLive" to listOf(rvLive),
            "recommendedMovie" to listOf(rvMovie),
            "recommendedSeries" to listOf(rvSeries)
        ).forEach { (key, views) ->
            val on = getSpValue("Quarinex_Home_Settings", requireContext(), key, true)
            views.forEach { it.isVisible = on }
        }
    }
}

/**
 * Click on a live item: plays the stream (headers from MainLive or the default headers from prefs),
 * then stores a HistoryData with Base64(JSON) data.
 */
class LiveItemClickListener(
    private val liveAdapter: LiveAdapter,
    private val fragment: DetailsHomeFragment
) : OnItemClickListener {

    /**
     * The ad request runs first; then headers are resolved, playback starts and the history entry
     * is saved, all for liveAdapter.data[position].
     */
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        App.getInstance().showRewardedAd(fragment.requireActivity())

        val headers: MutableMap<String, String> =
            if (!(liveAdapter.data[position] as MainLive).headers.isNullOrEmpty()) {
                Gson().fromJson(
                    (liveAdapter.data[position] as MainLive).headers!!,
                    HashMap::class.java
                ) as MutableMap<String, String>
            } else {
                val fall =
                    JSONObject(
                        ImageLoader
                            .prefs(AppContextHolder.context)
                            .getString("default_headers")
                    )
                        .toString()
                Gson().fromJson(fall, HashMap::class.java) as MutableMap<String, String>
            }

        // A null link or title throws NullPointerException here, so neither playback nor history
        // happens.
        val liveUrl = (liveAdapter.data[position] as MainLive).link!!
        val title = (liveAdapter.data[position] as MainLive).title!!

        playStreamUrl(
            fragment.requireActivity(),
            liveUrl,
            title,
            (liveAdapter.data[position] as MainLive).drm,
            headers,
            fragment.progressDialog
        )

        // Persist playback history.
        val dataString = Gson().toJson(liveAdapter.data[position])
        // Base64.DEFAULT wraps the output into 76-character lines with a trailing newline, so the
        // stored string contains line breaks.
        val base64Encoded =
            Base64.encodeToString(dataString.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)

        val history = HistoryData()
        history.data = base64Encoded
        history.type = "live"
        history.title = (liveAdapter.data[position] as MainLive).title!!

        fragment.requireViewModel().addHistory(history)
    }
}

/**
 * Long click on a live item: stores it as a Favdata with Base64(JSON) data.
 */
class LiveFavoriteLongClickListener2(
    private val liveAdapter: LiveAdapter,
    private val fragment: DetailsHomeFragment
) : OnItemLongClickListener {

    /**
     * The whole tapped item is saved as a live favourite, as Gson JSON in Base64; a null title
     * throws before anything is saved.
     */
    override fun onItemLongClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val dataString = Gson().toJson(liveAdapter.data[position])
        val base64EncodedString = Base64.encodeToString(dataString.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)

        val favdata = Favdata()
        favdata.data = base64EncodedString
        favdata.type = "live"
        favdata.title = (liveAdapter.data[position] as MainLive).title!!

        fragment.requireViewModel().addFavorite(favdata, fragment.requireContext())

        // Returning true consumes the long press, so the item's click listener does not also fire.
        return true
    }
}

/**
 * Opens the history screen.
 */
object HistoryOpenClickListener : View.OnClickListener {
    /**
     * A stateless object, so one shared instance serves the history heading; it opens
     * HistoryActivity through ActivityHelper.
     */
    override fun onClick(view: View) {
        ActivityHelper.startActivity(HistoryActivity::class.java)
    }
}

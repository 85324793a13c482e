package episodes

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseVmFragment
import app.dialogs.AppHelper
import app.dialogs.PlaybackFetchCallback
import com.androidnetworking.common.ANRequest
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.bean.hotbean.HotstarItem
import com.quarinex.`fun`.ui.main.thirdparty.hot.tvshow.ValnoNoActivity
import com.quarinex.pro.R
import core.AppContextHolder
import image.ImageLoader

/**
 * The free titles of one Hot tray link (argument "url"; TPFragActivity's "HotList"). A tap opens a
 * show's seasons or plays the title, as a Hot search result does, and records it in history; a long
 * press saves it as a favourite.
 */
class HotListFragment : BaseVmFragment<HotGalaxyViewModel>() {
    @JvmField
    var adapter: EpisodeAdapter? = null

    override fun getLayoutId() = R.layout.fragment_project

    override fun getViewModelClass() = HotGalaxyViewModel::class.java

    override fun initViews() {
        val url = requireArguments().getString("url")
        requireActivity().findViewById<ImageView>(R.id.ivReverse).setOnClickListener(RetryClickListener(this))
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).apply {
            setColorSchemeResources(R.color.textColorPrimary)
            setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary)
            setOnRefreshListener(RefreshListener(this@HotListFragment, url))
        }
        val tv = (requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager).currentModeType ==
            Configuration.UI_MODE_TYPE_TELEVISION
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = GridLayoutManager(requireActivity(), if (tv) 5 else 2)
        adapter = EpisodeAdapter(R.layout.item_mxpub, 0).apply {
            setOnItemClickListener { _, _, position -> open(data[position] as HotstarItem) }
            setOnItemLongClickListener { _, _, position ->
                val item = data[position] as HotstarItem
                val type = if (item.assetType == "SHOW") "series" else "movie"
                val favdata = AppHelper.toFavdata(item, item.title.toString(), type, "hot")
                val context = requireContext()
                viewModel.launch({ viewModel.savefav(favdata, context) })
                true
            }
        }
        recyclerView.adapter = adapter
        requireView().findViewById<View>(R.id.reloadListView).findViewById<Button>(R.id.btnReload)
            .setOnClickListener(DeleteClickListener(this, url))
        requireView().findViewById<View>(R.id.reloadView).findViewById<Button>(R.id.btnReload)
            .setOnClickListener(SearchClickListener(this, url))
    }

    /** A show opens its seasons; any other title is played with a token from "appApi" + "/token". */
    private fun open(item: HotstarItem) {
        App.getInstance().showRewardedAd(requireActivity())
        if (item.assetType == "SHOW") {
            startActivity(Intent(requireActivity(), ValnoNoActivity::class.java)
                .putExtra("param_season", item.id!!).putExtra("param_season_title", item.title))
        } else {
            progressDialog.show(requireContext(), getString(R.string.generatinglink))
            val url = ImageLoader.getPrefs(AppContextHolder.context).getString("appApi") + "/token"
            ANRequest<ANRequest<*>>(ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>(url))
                .getAsString(PlaybackFetchCallback(item.contentId.toString(), requireActivity(), item.title.toString(), progressDialog))
        }
        val history = AppHelper.toHistoryData(item, item.title.toString(), if (item.assetType == "SHOW") "series" else "movie", "hot")
        viewModel.launch({ viewModel.saveHistory(history) })
    }

    override fun observeData() {
        viewModel.items.observe(viewLifecycleOwner) { adapter!!.setList(it) }
        viewModel.loading.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = it
        }
        viewModel.error.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.reloadView).visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.empty.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.reloadListView).visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    override fun loadData() {
        viewModel.getProjectCategory(requireArguments().getString("url")!!)
    }

    companion object {
        /** The Java listeners' form: `HotListFragment.requireViewModel(fragment)`. */
        @JvmStatic
        fun requireViewModel(fragment: HotListFragment) = fragment.viewModel
    }
}

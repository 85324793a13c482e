package app.search

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseVmFragment
import app.dialogs.AppHelper
import app.dialogs.PlayerLauncher
import app.dialogs.SeasonListCallback
import app.selretor.SelretorAdapter
import com.androidnetworking.common.ANRequest
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.bean.priletia.VidList
import com.quarinex.pro.R

/**
 * The Selretor site search results (SelretorSearchActivity): SearchClickListener stores the search
 * URL in [searchWords] and runs it; a movie plays, a series lists its episodes, as on the listing
 * pages, and a long press keeps the item as a favourite.
 */
class SearchFragment : BaseVmFragment<SelretorResultViewModel>() {
    @JvmField
    var searchWords = ""
    lateinit var mAdapter: SelretorAdapter

    override fun getLayoutId(): Int = R.layout.fragment_search_result
    override fun getViewModelClass(): Class<SelretorResultViewModel> = SelretorResultViewModel::class.java

    override fun initViews() {
        val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val tv = uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(requireContext(), if (tv) 5 else 2)
        mAdapter = SelretorAdapter(R.layout.item_priletia, 0)
        mAdapter.setOnItemClickListener { _, _, position -> open(mAdapter.getItem(position) as VidList) }
        mAdapter.setOnItemLongClickListener { _, _, position ->
            val item = mAdapter.getItem(position) as VidList
            viewModel.savefav(AppHelper.toFavdata(item, item.title.toString(), kindOf(item), "selretor"), requireContext())
            true
        }
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = mAdapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(RefreshListener(this))
        requireView().findViewById<Button>(R.id.btnReload).setOnClickListener(OwnerClickListener(this))
    }

    override fun observeData() {
        viewModel.results.observe(viewLifecycleOwner) { mAdapter.setList(it) }
        viewModel.loading.observe(viewLifecycleOwner) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = it
        }
        viewModel.empty.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.emptyView).visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.error.observe(viewLifecycleOwner) {
            requireView().findViewById<View>(R.id.reloadView).visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    private fun kindOf(item: VidList) = if (item.type == "Serie") "series" else "movie"

    private fun open(item: VidList) {
        App.getInstance().showRewardedAd(requireActivity())
        val headers = hashMapOf("origin" to "https://nokiamasti.com/", "referer" to "https://nokiamasti.com")
        if (item.type == "Serie") {
            progressDialog.showProgressWithMessage(requireContext(), getString(R.string.loading))
            ANRequest<ANRequest<*>>(ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>(item.link!!))
                .getAsString(SeasonListCallback(requireContext(), progressDialog, requireActivity(), headers))
        } else {
            PlayerLauncher.launchUrl(requireActivity(), item.link, headers, item.title)
        }
        viewModel.saveHistory(AppHelper.toHistoryData(item, item.title.toString(), kindOf(item), "selretor"))
    }

    companion object {
        /** Java's form: `SearchFragment.viewModelOf(fragment)`. */
        @JvmStatic
        fun viewModelOf(fragment: SearchFragment) = fragment.viewModel
    }
}

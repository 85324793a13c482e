package app.explore

import adapter.HomeContentAdapter
import android.widget.Button
import androidx.core.view.isVisible
import app.base.BaseVmFragment
import app.callback.Executable
import com.quarinex.pro.R
import explore.ExploreViewModel
import explore2.ExploreItemClick
import kotlinx.android.synthetic.main.fragment_project.*

/**
 * The Explore tab's "TV series" page: the series catalogues, opened like the other explore pages.
 */
class LiveFragment : BaseVmFragment<ExploreViewModel>(), Executable {

    lateinit var mAdapter: HomeContentAdapter

    override fun getViewModelClass() = ExploreViewModel::class.java

    override fun getLayoutId() = R.layout.fragment_project

    override fun observeData() {
        viewModel.exploreList.observe(viewLifecycleOwner) { mAdapter.setList(it) }
        viewModel.loading.observe(viewLifecycleOwner) { swipeRefreshLayout.isRefreshing = it }
        viewModel.errorVisible.observe(viewLifecycleOwner) { reloadView.isVisible = it }
        viewModel.emptyVisible.observe(viewLifecycleOwner) { reloadListView.isVisible = it }
    }

    override fun initViews() {
        swipeRefreshLayout.setOnRefreshListener { viewModel.refreshProjectList(CATEGORY) }
        mAdapter = HomeContentAdapter(R.layout.item_explore_new, 1)
        mAdapter.setOnItemClickListener(ExploreItemClick(mAdapter, this))
        recyclerView.adapter = mAdapter
        reloadListView.findViewById<Button>(R.id.btnReload).setOnClickListener { viewModel.refreshProjectList(CATEGORY) }
        reloadView.findViewById<Button>(R.id.btnReload).setOnClickListener { viewModel.loadProjectCategory(CATEGORY) }
    }

    override fun loadData() = viewModel.loadProjectCategory(CATEGORY)

    override fun execute() {
        recyclerView.smoothScrollToPosition(0)
    }

    companion object {
        const val CATEGORY = "series"
    }
}

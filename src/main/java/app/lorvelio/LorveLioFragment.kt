/*
 * Shows a genre strip above a card list, both filled from TLViewModel. initViews builds the two
 * adapters, stores them in the lateinit fields and passes this fragment to each click and refresh
 * listener. loadData asks the view model for genres, and observeData copies its LiveData into the
 * adapters, the refresh spinner and the two reload panels. execute scrolls the card list back to
 * its first item.
 */
package app.lorvelio

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.widget.Button
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.base.BaseVmFragment
import app.callback.Executable
import app.cards.CategoryAdapter
import app.cards.HomeCardBinder
import app.history.RefreshHelper
import app.livetv.GenreSelectionHelper
import com.quarinex.pro.R
import kotlinx.android.synthetic.main.fragment_project.*

class LorveLioFragment : BaseVmFragment<TLViewModel>(), Executable {

    companion object {
        /**
         * This is the adapter position execute scrolls the card list to, and 0 is the first card.
         */
        const val initialPosition = 0
    }

    override fun getLayoutId() = R.layout.fragment_project

    // Both adapters are assigned in initViews and read by the observers in observeData, so those
    // observers must not fire before initViews has run.
    lateinit var mGenreAdapter: CategoryAdapter
    lateinit var mAdapter: HomeCardBinder

    override fun initViews() {

        swipeRefreshLayout.run {
            setColorSchemeResources(R.color.textColorPrimary) //进度条颜色
            setProgressBackgroundColorSchemeResource(R.color.bgColorPrimary) //进度条背景
            setOnRefreshListener(SwipeRefreshListener(this@LorveLioFragment))
        }
        val genreListAdapter = CategoryAdapter(R.layout.item_category_sub, 7)
        genreListAdapter.setOnItemClick(IndexSelectListener(this))

        rvCategory.adapter = genreListAdapter

        mGenreAdapter = genreListAdapter



        val uiModeManager = requireContext().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // In television UI mode the card list becomes a single-column grid; on other devices the
        // layout manager is not changed here and only a debug line is logged.
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            recyclerView.layoutManager = GridLayoutManager(requireContext(),1)
        } else {
            Log.d("TAG", "Running on a non-TV Device")
        }

        val ProjectClickAdapter = HomeCardBinder(R.layout.item_todayslive, 3)

        ProjectClickAdapter.itemClickListener =
            ItemClickListener(
                ProjectClickAdapter,
                this
            )
        recyclerView.adapter = ProjectClickAdapter
        mAdapter = ProjectClickAdapter
        // There are two separate reload buttons: the one in reloadListView is visible while
        // listEmpty is true, and the one in reloadView while loadFailed is true.
        reloadListView.findViewById<Button>(R.id.btnReload).setOnClickListener(RetryClickListener(this))
        reloadView.findViewById<Button>(R.id.btnReload).setOnClickListener(RefreshClickListener(this))




    }

    override fun getViewModelClass() = TLViewModel::class.java

    override fun loadData() {
        getViewModel().getProjectCategory()
    }

    override fun observeData() {
        getViewModel().genres.observe(viewLifecycleOwner) {
            // An empty genre list hides the strip instead of showing an empty row.
            rvCategory.isGone = it.isEmpty()
            mGenreAdapter.setData(it)
        }

        getViewModel().checkedPosition.observe(viewLifecycleOwner) {
            GenreSelectionHelper.select( it,"it", mGenreAdapter)
        }

        getViewModel().projects.observe(viewLifecycleOwner) {
            mAdapter.setData(it)
        }

        getViewModel().loading.observe(viewLifecycleOwner) {
            RefreshHelper.applyRefreshing(swipeRefreshLayout, "swipeRefreshLayout", it, "it")
        }

        getViewModel().loadFailed.observe(viewLifecycleOwner) {
            reloadView.isVisible = it
        }

        getViewModel().listEmpty.observe(viewLifecycleOwner) {
            reloadListView.isVisible = it
        }
    }

    override fun execute() {
        recyclerView.smoothScrollToPosition(initialPosition)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}

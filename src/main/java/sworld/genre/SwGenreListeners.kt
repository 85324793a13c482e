package sworld.genre

import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.collection.HistoryAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarinex.`fun`.model.main.sworld.SworldGenre
import com.quarinex.`fun`.ui.main.thirdparty.sworld.list.SwListActivity

class RefreshListener(private val fragment: SwGenreFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = SwGenreFragment.viewModelOf(fragment).refreshProjectList()
}

/** A genre's tap opens its shows: SwListActivity with the genre's id as the list type. */
class BannerAdapter2(private val adapter: HistoryAdapter, private val fragment: SwGenreFragment) : OnItemClickListener {
    override fun onItemClick(a: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val genre = adapter.getItem(position) as SworldGenre
        fragment.startActivity(Intent(fragment.requireContext(), SwListActivity::class.java)
            .putExtra("param_id", genre.id).putExtra("param_title", genre.title))
    }
}

/** reloadListView's button (shown when a refresh left the list empty): refreshes again. */
class SearchHistoryAdapter(private val fragment: SwGenreFragment) : View.OnClickListener {
    override fun onClick(v: View?) = SwGenreFragment.viewModelOf(fragment).refreshProjectList()
}

/** reloadView's button (shown when the first load failed): loads the genres again. */
class ReloadClickListener(private val fragment: SwGenreFragment) : View.OnClickListener {
    override fun onClick(v: View?) = SwGenreFragment.viewModelOf(fragment).loadProjectCategory()
}

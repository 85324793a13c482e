package thirdparty.tplive

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import collections.ListUtils

/** The host's ivReverse: empties the shown list. */
class ReverseClickListener(private val fragment: TpLiveFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        ListUtils.clear(fragment.adapter.data)
        fragment.adapter.notifyDataSetChanged()
    }
}

/** Pull-to-refresh reloads the channels of the type. */
class SwipeRefreshListener(private val fragment: TpLiveFragment, private val type: String?) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.refreshProjectList(type!!)
    }
}

/** reloadListView's button (shown when a refresh left the list empty): refreshes again. */
class ReloadListClickListener(private val fragment: TpLiveFragment, private val type: String?) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.refreshProjectList(type!!)
    }
}

/** reloadView's button (shown when the first load failed): loads the channels again. */
class ReloadClickListener(private val fragment: TpLiveFragment, private val type: String?) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel.getProjectCategory(type!!)
    }
}

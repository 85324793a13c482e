package app.detail

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import collections.ListUtils

/** The host's ivReverse: empties the shown list. */
class ClearAdapterListener(private val fragment: MxPubFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        ListUtils.clear(fragment.adapter.data)
        fragment.adapter.notifyDataSetChanged()
    }
}

/** Pull-to-refresh reloads the first page of the publisher. */
class RefreshListener(private val fragment: MxPubFragment, private val id: String?, private val path: String?) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        MxPubFragment.viewModelOf(fragment).refreshProjectList(id!!, path!!)
    }
}

/** reloadListView's button (shown when a refresh left the list empty): refreshes again. */
class PrimaryActionListener(private val fragment: MxPubFragment, private val id: String?, private val path: String?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        MxPubFragment.viewModelOf(fragment).refreshProjectList(id!!, path!!)
    }
}

/** reloadView's button (shown when the first load failed): loads the first page again. */
class SecondaryActionListener(private val fragment: MxPubFragment, private val id: String?, private val path: String?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        MxPubFragment.viewModelOf(fragment).getProjectCategory(id!!, path!!)
    }
}

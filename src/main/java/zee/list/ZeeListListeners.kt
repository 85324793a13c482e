package zee.list

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh reloads the first page of the list's "type". */
class ZeeRefreshListener(private val fragment: ZeeListFragment, private val type: String?) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.refreshProjectList(type!!)
    }
}

/** The host's list button empties the shown list, as the other catalogue lists' button does. */
class ReverseClickListener(private val fragment: ZeeListFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.items.value = ArrayList()
    }
}

/** The empty list's reload button loads the first page again. */
class ReloadListClickListener(private val fragment: ZeeListFragment, private val type: String?) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.refreshProjectList(type!!)
    }
}

/** The error view's reload button loads the list again. */
class ReloadViewClickListener(private val fragment: ZeeListFragment, private val type: String?) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.getProjectCategory(type!!)
    }
}

/*
 * Saves a long-pressed item as a favourite, tagged "live" and "sling", through the fragment's view
 * model.
 */
package app.sling

import android.view.View
import com.quarinex.`fun`.model.bean.sling.SlingBean
import app.dialogs.AppHelper
import app.history.HomeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener

class SlingItemLongClickListener(
    private val adapter: HomeAdapter,
    private val fragment: SlingFragment
) : OnItemLongClickListener {

    override fun onItemLongClick(
        baseRecyclerAdapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ): Boolean {
        val vm = fragment.viewModel
        val favdata = AppHelper.toFavdata(
            adapter.items[i],
            (adapter.items[i] as SlingBean).title.toString(),
            "live",
            "sling"
        )
        // requireContext is read inside the launched block, so it is evaluated when that block
        // runs.
        vm.launch({ vm.savefav(favdata, fragment.requireContext()) })
        // Returning true consumes the long press.
        return true
    }
}

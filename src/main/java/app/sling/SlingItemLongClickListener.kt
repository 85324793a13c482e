package app.sling

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarinex.`fun`.model.bean.sling.SlingBean
import app.dialogs.AppHelper
import app.history.HomeAdapter
import l4.BaseRecyclerAdapter
import m4.ItemLongClickListener

/**
 * Saves the long-pressed Sling item as a "live"/"sling" favourite.
 */
class SlingItemLongClickListener(
    private val adapter: HomeAdapter,
    private val fragment: SlingFragment
) : ItemLongClickListener {

    override fun onItemLongClick(
        baseRecyclerAdapter: BaseRecyclerAdapter<Any, BaseViewHolder>,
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
        vm.launch(SaveFavCoroutine(vm, favdata, fragment.requireContext(), null))
        // Reports the long press as handled.
        return true
    }
}

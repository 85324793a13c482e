/*
 * On a long press, builds a favourite record from the pressed card's item and saves it through the
 * fragment's view model.
 */
package app.velsato

import android.view.View
import app.cards.HomeCardBinder
import app.dialogs.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.quarinex.`fun`.model.bean.zee.ZeeItem

class ResultItemLongClickListener(
    private val binder: HomeCardBinder,
    private val fragment: ZeeResultFragment
) : OnItemLongClickListener {

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // Assumes every binder entry is a ZeeItem at the adapter position.
        val item = binder.data[position] as ZeeItem

        // This is the same subtype-to-type mapping as the click listener. A null asset_subtype
        // maps to an empty type.
        val type = when (item.asset_subtype) {
            "movie" -> "movie"
            "tvshow", "original" -> "series"
            else -> ""
        }

        val fav = AppHelper.toFavdata(item, item.title.toString(), type, "zee")
        val vm = fragment.resultViewModel()
        // Saving is handed to the view model's launch; returning true marks the long press as
        // handled.
        vm.launch(block = { SaveFavAction(fav, fragment.requireContext())() })
        return true
    }
}

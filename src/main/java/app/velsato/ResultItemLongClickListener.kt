package app.velsato

import android.view.View
import app.cards.HomeCardBinder
import app.dialogs.AppHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarinex.`fun`.model.bean.zee.ZeeItem
import l4.c_2
import m4.b_2

class ResultItemLongClickListener(
    private val binder: HomeCardBinder,
    private val fragment: ZeeResultFragment
) : b_2 {

    override fun a(adapter: c_2<Any, BaseViewHolder>, view: View, position: Int): Boolean {
        val item = binder.a[position] as ZeeItem

        // This is the same subtype-to-type mapping as the click listener. A null asset_subtype
        // throws here, so no favourite is saved.
        val type = when (item.asset_subtype!!) {
            "movie" -> "movie"
            "tvshow", "original" -> "series"
            else -> ""
        }

        val fav = AppHelper.toFavdata(item, item.title.toString(), type, "zee")
        val vm = fragment.resultViewModel()
        vm.launch(block = { SaveFavAction(fav, fragment.requireContext())() })
        return true
    }
}

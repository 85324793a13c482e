/*
 * Saves a long-pressed item to favourites. Its type maps to series or movie, or to an empty
 * category for anything else, and the favourite is tagged with the source megaBox.
 */
package app.priletia

import android.view.View
import app.dialogs.AppHelper
import app.foryou.HomeContentAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.quarinex.`fun`.model.bean.priletia.VidList

class PrileTiaItemLongClickListener(
    val adapter: HomeContentAdapter,
    val fragment: PrileTiaFragment
) : OnItemLongClickListener {
    override fun onItemLongClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        var category = ""
        when ((adapter.data[position] as VidList).type) {
            "Serie" -> category = "series"
            "Movie" -> category = "movie"
        }
        fragment.getViewModel().savefav(AppHelper.toFavdata(adapter.data[position], (adapter.data[position] as VidList).title.toString(), category, "megaBox"), fragment.requireContext())
        // Returning true marks the long press as handled so it is not passed on.
        return true
    }
}

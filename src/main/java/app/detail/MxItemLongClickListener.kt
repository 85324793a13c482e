/*
 * Handles a long press on an MxBean card by saving it as a favourite through the fragment's view
 * model, after mapping its type the same way the click listener does.
 */
package app.detail

import android.view.View
import app.cards.HomeCardBinder
import app.dialogs.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.quarinex.`fun`.model.bean.mxbean.MxBean

class MxItemLongClickListener(private val adapter: HomeCardBinder,
                              private val category: MxPubFragment) : OnItemLongClickListener {
    override fun onItemLongClick(quickAdapter: BaseQuickAdapter<*, *>, v: View, pos: Int) : Boolean {
        val mxBean = adapter.data[pos] as MxBean
        var type = mxBean.type
        // For example, "tvshow" gives "series" and an unknown type gives "movie".
        type = when (type) {
            "movie" -> {
                "movie"
            }
            "tvshow" -> {
                "series"
            }
            else -> {
                "movie"
            }
        }
        MxPubFragment.viewModelOf(category).launch({
            // The save runs in the view model's launch block and needs the fragment's context, so
            // it reads category.requireContext() when the block runs.
            MxPubFragment.viewModelOf(category).savefav(
                AppHelper.toFavdata(
                    adapter.data[pos], (adapter.data[pos] as MxBean).title.toString(), type, "mx"), category.requireContext()) })
        // Returning true consumes the long press, so no tap is reported for the same gesture.
        return true
}
}

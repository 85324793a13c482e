/*
 * Long-pressing an item saves it as a favourite through the view model, typed "series" for
 * "tvshow" and "movie" otherwise, with source "mx".
 */
package mxlist

import android.view.View
import app.cards.MovieCardBinder
import app.dialogs.AppHelper
import com.quarinex.`fun`.model.bean.mxbean.list.MxListItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener

class MxItemLongClickListener(val adapter: MovieCardBinder, val fragment: MxListFragment) : OnItemLongClickListener {
    override fun onItemLongClick(holder: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val item = adapter.data[position] as MxListItem
        fragment.viewModel.launch({ fragment.viewModel.saveFavJob(AppHelper.toFavdata(item, "${item.title}",
                when (item.type) {
                    "tvshow" -> "series"
                    else -> "movie"
                }, "mx"), fragment.requireContext()) })
        // Returning true marks the long press as handled.
        return true
    }
}

/*
 * Saves the long-pressed grid item as a favourite. It converts the item with AppHelper.toFavdata
 * and runs the view model's savefav inside launch.
 */
package app.discovery

import android.view.View
import app.cards.MovieCardBinder
import app.dialogs.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.quarinex.`fun`.model.bean.discovery.DisListData
import com.chad.library.adapter.base.listener.OnItemLongClickListener

class FavoriteLongClickListener(private val adapter: MovieCardBinder, private val fragment: DisFragment) : OnItemLongClickListener {

    override fun onItemLongClick(
        quickAdapter: BaseQuickAdapter<*, *>, view: View,
        position: Int
    ): Boolean {
        // Indexes the adapter given at construction, not quickAdapter.
        val movie = adapter.data[position]

        val favData = AppHelper.toFavdata(movie, "${(adapter.data[position] as DisListData).title}", "other", "dis")
        val context = fragment.requireContext()
        //save to room db
        fragment.mViewModel.launch(
            { fragment.mViewModel.savefav(favData, context) }, )


        // Returning true consumes the long press, so no click follows.
        return true

    }
}

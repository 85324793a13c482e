/*
 * Handles a long press on a grid item by saving it as a favourite tagged "zee". It uses the same
 * subtype-to-type mapping as the tap listener and shows no ad and starts no playback.
 */
package zee.list

import android.view.View
import app.dialogs.AppHelper
import app.cyriro.GenreAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.quarinex.`fun`.model.bean.zee.ZeeItem

internal class ItemLongClickListener(
    private val adapter: GenreAdapter,
    private val fragment: ZeeListFragment
) : OnItemLongClickListener {

    override fun onItemLongClick(
        baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int
    ): Boolean {
        // Casting to ZeeItem assumes the entry at this position is one; any other entry makes the
        // cast throw.
        val type = when ((adapter.data[position] as ZeeItem).asset_subtype) {
            "tvshow" -> "series"
            "movie" -> "movie"
            "original" -> "series"
            else -> ""
        }

        fragment.viewModel.launch({
            fragment.viewModel.saveFavJob(
                AppHelper.toFavdata(
                    adapter.data[position],
                    (adapter.data[position] as ZeeItem).title.toString(),
                    type,
                    "zee"
                ), fragment.requireContext()
            )
        })
        // Returning true marks the long press as handled.
        return true
    }
}

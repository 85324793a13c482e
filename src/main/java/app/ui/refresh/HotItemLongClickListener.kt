/*
 * Saves a long-pressed search result as a favourite through the fragment's view model, and refuses
 * CHANNEL items with a toast.
 */
package app.ui.refresh

import android.view.View
import android.widget.Toast
import app.dialogs.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.quarinex.`fun`.model.bean.hotbean.HotstarItem
import episodes.EpisodeAdapter

class HotItemLongClickListener(
    val adapter:  EpisodeAdapter,
    val src: HotSearchResultFragment
): OnItemLongClickListener {
    override fun onItemLongClick(
        holder: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {
        // assetType must be non-null for every item, or the !! below throws.
        val item = adapter.data[position] as HotstarItem
        if(item.assetType!! =="CHANNEL"){
            Toast.makeText(src.requireContext(), "Unknown Type", Toast.LENGTH_SHORT).show()
        }else{
            // Any type other than SHOW that reaches here, not only movies, is stored as "movie".
            val contentType = if (item.assetType!! =="SHOW") "series" else "movie"
            val favData = AppHelper.toFavdata(adapter.data[position], item.title.toString(), contentType, "hot")
            src.viewModel.savefav(favData, src.requireContext())
        }
        // Returning true in both branches marks the long press as handled.
        return true
    }
}

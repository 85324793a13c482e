package app.ui.refresh

import android.view.View
import android.widget.Toast
import app.dialogs.AppHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import episodes.EpisodeAdapter

class HotItemLongClickListener(
    val adapter:  EpisodeAdapter,
    val src: HotSearchResultFragment
): m4.b_2 {
    override fun a(
        holder: l4.c_2<Any, BaseViewHolder>,
        view: View,
        position: Int
    ): Boolean {
        // Channels cannot be favourited; the user only sees a toast.
        if(adapter.a[position].assetType!! =="CHANNEL"){
            Toast.makeText(src.requireContext(), "Unknown Type", Toast.LENGTH_SHORT).show()
        }else{
            // Every type other than SHOW is stored as "movie".
            val contentType = if (adapter.a[position].assetType!! =="SHOW") "series" else "movie"
            val favData = AppHelper.toFavdata(adapter.a[position], adapter.a[position].title.toString(), contentType, "hot")
            src.viewModel.savefav(favData, src.requireContext())
        }
        // Returns true on every path.
        return true
    }
}

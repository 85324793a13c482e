/*
 * Adds a long-pressed live item to favourites through RoomFavHelper in the fragment's view model
 * coroutine, and returns true to mark the long press as handled.
 */
package thirdparty.tplive

import android.view.View
import app.dialogs.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import adapter.LiveAdapter
import com.quarinex.`fun`.model.bean.TpLive
import com.quarinex.`fun`.model.room.fav.RoomFavHelper

class LiveItemLongClickListener(val adapter: LiveAdapter, val fragment: TpLiveFragment) : OnItemLongClickListener {
    override fun onItemLongClick(
        baseAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ): Boolean {
        val it = adapter.data[position]
        val favdata = AppHelper.toFavdata(it,(it as TpLive).title.toString(),"live","tplive"
            )
        // Context is taken before launching, so the coroutine does not call requireContext, which
        // throws once the fragment is detached.
        val context = fragment.requireContext()
        fragment.viewModel.launch(block = {
            RoomFavHelper.addReadFav(favdata, context)
        })
        return true
    }


}

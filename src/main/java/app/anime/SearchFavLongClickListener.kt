/*
 * Saves a long-pressed search result as a favourite. The item at the pressed position is turned
 * into JSON with Gson, then into UTF-8 bytes, then into Base64 text. That text is stored on a
 * Favdata together with a type, a typeList tag and the item's title. The database write runs
 * inside the fragment's view model launch.
 */
package app.anime

import android.util.Base64
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.google.gson.Gson
import com.quarinex.`fun`.model.bean.mxbean.MxBean
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import app.cards.HomeItemAdapter
import java.io.UnsupportedEncodingException

class SearchFavLongClickListener(
    val adapter: HomeItemAdapter,
    val fragment: TPSearchResultFragment
): OnItemLongClickListener {
    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        adapterPosition: Int
    ): Boolean {
        // This reads from the HomeItemAdapter given to the constructor, not from the callback's
        // adapter parameter; every item read here must be an MxBean, or the casts below throw.
        val serializedData = Gson().toJson(this.adapter.data[adapterPosition])
        val base64: String = let {
            var data = ByteArray(0)
            try {
                data = serializedData.toByteArray(charset("UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            } catch (e: Throwable) {
                // any other failure falls back to the empty data
            }
            Base64.encodeToString(data, Base64.DEFAULT)
        }
        val bean= Favdata()
        bean.data= base64
        // Only the exact type "tvshow" maps to "series"; every other value, null included, is
        // stored as "movie".
        bean.type=if(((this.adapter.data[adapterPosition]) as MxBean).type=="tvshow"){
            "series"
        }else{
            "movie"
        }
        bean.typeList="mx"
        bean.title=((this.adapter.data[adapterPosition]) as MxBean).title.toString()
         val viewModel = fragment.viewModel
        val context = fragment.requireContext()

        viewModel.launch({


            val resultData = viewModel.state
            RoomFavHelper.addReadFav(bean, context)


        })
        // Returning true marks the long click as handled.
        return true
    }
}

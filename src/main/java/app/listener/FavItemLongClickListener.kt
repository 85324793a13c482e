/*
 * Long-pressing an item saves it as a favourite: the item at the pressed position is cast to
 * VidList, turned into a favourite record tagged "anime" and "animeBox", and stored through the
 * view model's launch.
 */
package app.listener

import android.view.View
import app.cards.HomeCardBinder
import app.dialogs.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.quarinex.`fun`.model.bean.priletia.VidList

class FavItemLongClickListener(
    private val vidAdapter: HomeCardBinder,
    private val fragment: AnimeBoxFragment
) : OnItemLongClickListener {

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ): Boolean {

        fragment.viewModel.launch({ fragment.viewModel.savefav(
            AppHelper.toFavdata(
                vidAdapter.data.get(position),
                (vidAdapter.data.get(position) as VidList).title.toString(),
                "anime",
                "animeBox"
            ), fragment.requireContext()
        ) })
        // Returning true marks the long press as handled.
        return true
    }
}

package app.listener

import android.view.View
import app.cards.HomeCardBinder
import app.dialogs.AppHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FavItemLongClickListener(
    private val vidAdapter: HomeCardBinder,
    private val fragment: PrileTiaFragment
) : m4.b_2 {

    /**
     * Position indexes the binder's own list; the adapter argument is not used.
     */
    override fun a(
        adapter: l4.c_2<Any, BaseViewHolder>,
        view: View,
        position: Int
    ): Boolean {

        // Every long press saves the item as a favourite with the same tags used for history.
        fragment.viewModel.saveFav(
            AppHelper.toFavdata(
                vidAdapter.a.get(position),
                vidAdapter.a.get(position).title.toString(),
                "anime",
                "animeBox"
            ), fragment.requireContext()
        )
        return true
    }
}

package mxlist

import android.view.View
import app.cards.MovieCardBinder
import app.dialogs.AppHelper
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quarinex.`fun`.model.bean.mxbean.list.MxListItem
import l4.c_2
import m4.b_2

class MxItemLongClickListener(val adapter: MovieCardBinder, val fragment: MxListFragment) : b_2 {
    override fun a(holder: c_2<Any, BaseViewHolder>, view: View, position: Int): Boolean {
        // The favourite uses the same type mapping as history: "tvshow" becomes "series", anything
        // else "movie", with source "mx". Items must be MxListItem.
        fragment.viewModel.launch(SaveFavJob(fragment.viewModel,AppHelper.toFavdata((adapter.a[position] as MxListItem), "${adapter.a[position].title}",
                when (adapter.a[position].type) {
                    "tvshow" -> "series"
                    else -> "movie"
                }, "mx"), fragment.g0()))
        return true
    }
}

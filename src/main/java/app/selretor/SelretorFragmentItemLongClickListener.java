/*
 * Saves a long-pressed row of the argument-list screen as a favourite. The VidList's type becomes
 * a label ("series" for "Serie", "movie" for "Movie", empty otherwise), the row is converted by
 * AppHelper.INSTANCE.toFavdata under the source "selretor", and the result goes with the
 * fragment's context to the view model's saveFavourite.
 */
package app.selretor;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.quarinex.fun.model.bean.priletia.VidList;

import app.dialogs.AppHelper;

public final class SelretorFragmentItemLongClickListener implements OnItemLongClickListener {

    public final SelretorAdapter adapter;

    public final ArgumentListFragment host;

    public SelretorFragmentItemLongClickListener(SelretorAdapter selretorAdapter, ArgumentListFragment fragment) {
        this.adapter = selretorAdapter;
        this.host = fragment;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int adapterPosition) {
        String displayName = "";

        // The position indexes this adapter's data, so it must be the adapter the list shows.
        String type = ((VidList) this.adapter.getData().get(adapterPosition)).getType();

        // string switch on the item type ("Movie" / "Serie")
        if (type != null) {
            int hashCode = type.hashCode();
            if (hashCode != 74534672) {
                if (hashCode == 79774044 && type.equals("Serie")) {
                    displayName = "series";
                }
            } else if (type.equals("Movie")) {
                displayName = "movie";
            }
        }

        // String.valueOf gives the text "null" for a missing title instead of failing.
        ArgumentListFragment.getViewModel(this.host).saveFavourite(AppHelper.INSTANCE.toFavdata(((VidList) this.adapter.getData().get(adapterPosition)), String.valueOf(((VidList) this.adapter.getData().get(adapterPosition)).getTitle()), displayName, "selretor"), this.host.requireContext());

        // Returning true marks the long press as handled, so it is treated as consumed.
        return true;
    }
}

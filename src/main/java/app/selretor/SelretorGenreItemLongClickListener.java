package app.selretor;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.dialogs.AppHelper;

public final class SelretorGenreItemLongClickListener implements OnItemLongClickListener {

    public final SelretorAdapter adapter;

    public final WebSeriesFragment host;

    public SelretorGenreItemLongClickListener(SelretorAdapter selretorAdapter, WebSeriesFragment fragment) {
        this.adapter = selretorAdapter;
        this.host = fragment;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter<Object, BaseViewHolder> baseAdapter, View view, int adapterPosition) {
        String displayName = "";

        String type = this.adapter.data.get(adapterPosition).getType();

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

        WebSeriesFragment fragment = this.host;
        WebSeriesFragment.getViewModel(fragment).saveFavourite(AppHelper.INSTANCE.toFavdata(this.adapter.data.get(adapterPosition), String.valueOf(this.adapter.data.get(adapterPosition).getTitle()), displayName, "selretor"), this.host.g0());


        return true;
    }
}

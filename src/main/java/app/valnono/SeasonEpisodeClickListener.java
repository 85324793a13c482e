package app.valnono;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarinex.fun.model.bean.hotbean.HotstarItem;

import app.cards.CategoryAdapter;
import kotlin.jvm.functions.Function1;

/** Click on a season chip of a CategoryAdapter row: checks it and hands its position to the screen's callback. */
public final class SeasonEpisodeClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final BaseViewHolder holder;

    public SeasonEpisodeClickListener(CategoryAdapter adapter, HotstarItem item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        adapter.setSelectedPosition(position);
        Function1<Integer, ?> onItemClick = adapter.getOnItemClick();
        if (onItemClick != null) {
            onItemClick.invoke(position);
        }
    }
}

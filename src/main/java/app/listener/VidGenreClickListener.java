package app.listener;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarinex.fun.model.bean.priletia.VidGenre;

import app.cards.CategoryAdapter;
import kotlin.jvm.functions.Function1;

/** Click on a genre chip of a CategoryAdapter row: checks it and hands its position to the screen's callback. */
public final class VidGenreClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final BaseViewHolder holder;

    public VidGenreClickListener(CategoryAdapter adapter, VidGenre item, BaseViewHolder holder) {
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

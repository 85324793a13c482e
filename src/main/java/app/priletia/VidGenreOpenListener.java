package app.priletia;

import android.view.View;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarinex.fun.model.bean.priletia.VidGenre;

import app.cards.CategoryAdapter;

/**
 * Click on a genre chip of the PrileTia genre row: checks it and hands its position to the item
 * click listener the screen sets on the adapter (setOnItemClickListener).
 */
public final class VidGenreOpenListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final BaseViewHolder holder;

    public VidGenreOpenListener(CategoryAdapter adapter, VidGenre item, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int position = holder.getAdapterPosition();
        adapter.setSelectedPosition(position);
        OnItemClickListener listener = adapter.getOnItemClickListener();
        if (listener != null) {
            listener.onItemClick(adapter, view, position);
        }
    }
}

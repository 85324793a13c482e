package app.galvivik;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.cards.CategoryAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Click listener for a chip of a CategoryAdapter row (seasons, genres, episodes): checks it and hands its position on. */
public final class AdapterItemClickListener implements View.OnClickListener {
    public final CategoryAdapter callbacks;
    public final BaseViewHolder holder;

    public AdapterItemClickListener(CategoryAdapter categoryAdapter, Object item, BaseViewHolder baseViewHolder) {
        this.callbacks = categoryAdapter;
        this.holder = baseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // The position is read at click time, so it follows later moves; it can be NO_POSITION
        // (-1) during a pending layout.
        int adapterPosition = this.holder.getAdapterPosition();
        CategoryAdapter categoryAdapter = this.callbacks;
        // The selection is stored before the callback runs, so the callback already sees the new
        // selected position.
        categoryAdapter.setSelectedPosition(adapterPosition);
        Function1<Integer, Unit> onItemClick = categoryAdapter.getOnItemClick();
        if (onItemClick != null) {
            Unit invoke = onItemClick.invoke(Integer.valueOf(adapterPosition));
        }
    }
}

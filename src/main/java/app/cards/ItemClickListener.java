/*
 * Handles a click on a CategoryAdapter row by making the clicked row the adapter's selected
 * position, then passing that position to the adapter's onItemClick callback if one is set.
 */
package app.cards;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarinex.fun.model.main.MainGenre;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ItemClickListener implements View.OnClickListener {
    public final BaseViewHolder holder;
    public final CategoryAdapter adapter;

    public ItemClickListener(CategoryAdapter adapter, MainGenre genre, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // The position is read at click time, not bind time, so it follows the row after moves. It
        // can be RecyclerView.NO_POSITION while the row is being removed.
        final int position = this.holder.getAdapterPosition();
        this.adapter.setSelectedPosition(position);
        Function1<Integer, Unit> onItemClick = this.adapter.getOnItemClick();
        if (onItemClick != null) {
            Unit unit = (Unit) onItemClick.invoke(position);
        }
    }
}

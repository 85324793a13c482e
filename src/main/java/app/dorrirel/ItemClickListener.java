/*
 * Handles a click on a category row: it marks the row selected in the adapter, then passes its
 * position to the adapter's optional callback.
 */
package app.dorrirel;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarinex.fun.model.bean.soft.SoftGenres;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.cards.CategoryAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final CategoryAdapter $adapter;
    public final BaseViewHolder $holder;

    /**
     * The SoftGenres argument is accepted but not stored.
     */
    public ItemClickListener(CategoryAdapter categoryAdapter, SoftGenres softGenres, BaseViewHolder baseViewHolder) {
        this.$adapter = categoryAdapter;
        this.$holder = baseViewHolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The position is read at click time rather than bind time, so it follows moves. It can be
        // RecyclerView.NO_POSITION (-1) while the holder is detached.
        int adapterPosition = this.$holder.getAdapterPosition();
        this.$adapter.setSelectedPosition(adapterPosition);
        Function1<Integer, Unit> onItemClick = this.$adapter.getOnItemClick();
        // Without a registered callback only the selection changes.
        if (onItemClick == null) {
            return;
        }
        onItemClick.invoke(Integer.valueOf(adapterPosition));
    }
}

package app.lorvelio;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarinex.fun.model.main.lorvelio.TLGenre;

import app.cards.CategoryAdapter;

import kotlin.jvm.functions.Function1;

public final class GenreClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final BaseViewHolder holder;

    public GenreClickListener(CategoryAdapter ca, TLGenre tlg, BaseViewHolder bvh) {
        adapter = ca;
        holder = bvh;
    }

    @Override
    public final void onClick(View view) {
        // Read at click time, so it follows items that moved since binding. It is -1 (NO_POSITION)
        // if the holder is detached.
        int position = holder.getAdapterPosition();
        // The selection is stored before the callback runs, so the listener sees the new selected
        // position.
        adapter.setSelectedPosition(position);
        Function1 listener = adapter.getOnItemClick();
        // The callback is optional. With none set, only the selection changes.
        if (listener != null) {
            listener.invoke(position);
        }
    }
}

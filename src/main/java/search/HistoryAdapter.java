/*
 * ListAdapter that shows search-history strings as rows with a label and a delete icon, and diffs
 * list updates with HistoryDiffCallback. Clicks on a row or its delete icon are passed on as the
 * holder's adapter position to the optional onItemClick and onDeleteClick callbacks.
 */
package search;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.quarinex.pro.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class HistoryAdapter extends ListAdapter {

    public Context context;

    public List<String> history;

    /**
     * Read when a click happens, not when a row is bound, so a callback set later still applies; a
     * null value makes the click do nothing.
     */
    public Function1<? super Integer, Unit> onDeleteClick;

    public Function1<? super Integer, Unit> onItemClick;
    public int layoutResId;

    /**
     * When bit 2 of i2 is set, i is ignored and item_search_history is used; e.g. i2 = 2 uses the
     * default layout and i2 = 0 uses i.
     */
    public HistoryAdapter(Context context2, int i, int i2) {
        super(new HistoryDiffCallback());
        int layoutId = (i2 & 2) != 0 ? R.layout.item_search_history : i;
        this.context = context2;
        this.layoutResId = layoutId;
        this.history = new ArrayList();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final View inflate = LayoutInflater.from(context).inflate(layoutResId, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(cont…youtResId, parent, false)");
        return new HistoryViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(historyViewHolder, "holder");
        final View view2 = historyViewHolder.itemView;
        TextView textView = (TextView) view2.findViewById(R.id.tvLabel);
        Intrinsics.checkNotNullExpressionValue(textView, "tvLabel");
        // Row text comes from the ListAdapter's current list, not from the history field.
        textView.setText((CharSequence) getItem(i));
        final View view3 = historyViewHolder.itemView;
        view3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1<? super Integer, Unit> ff = HistoryAdapter.this.onItemClick;
                if (ff != null) {
                    // getAdapterPosition is read at click time, so the index follows later inserts
                    // and removals; it is RecyclerView.NO_POSITION (-1) once the row has been
                    // removed.
                    ff.invoke(historyViewHolder.getAdapterPosition());
                }
            }
        });
        ((ImageView) view3.findViewById(R.id.ivDelete)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1<? super Integer, Unit> ff = HistoryAdapter.this.onDeleteClick;
                if (ff != null) {
                    ff.invoke(historyViewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
        onBindViewHolder(historyViewHolder, i);
    }
}

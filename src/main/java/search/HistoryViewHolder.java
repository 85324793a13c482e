/*
 * Bare ViewHolder; rows are looked up through itemView when they are bound.
 */
package search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public HistoryViewHolder(View view) {
        super(view);
    }
}

/*
 * Long-pressing a history row opens a confirm dialog built from the fav_dialog layout, reusing its
 * save button as a delete button. Closing goes through DialogCancelListener. Deleting removes the
 * entry through the fragment's CollectionViewModel, drops the row from the adapter and toggles the
 * empty view. Returning true marks the long press as handled.
 */
package app.ui.history2;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import adapter.BaseRecyclerAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.quarinex.fun.model.room.fav.Favdata;
import app.base.BaseVmFragment;
import app.collection.CollectionViewModel;
import app.collection.HistoryAdapter;
import util.WindowUtils;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarinex.pro.R;

public final class ItemLongClickListener implements OnItemLongClickListener {
    public final HistoryAdapter adapter;
    public final BaseVmFragment fragment;

    public ItemLongClickListener(HistoryAdapter historyAdapter, BaseVmFragment historyFragment) {
        this.adapter = historyAdapter;
        this.fragment = historyFragment;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter<?, ?> rvAdapter, View view, final int i) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireContext());
        View inflate = LayoutInflater.from(this.fragment.requireContext()).inflate(R.layout.fav_dialog, null);
        builder.setView(inflate);
        TextView textView = (TextView) inflate.findViewById(R.id.close);
        TextView textView2 = (TextView) inflate.findViewById(R.id.title);
        TextView textView3 = (TextView) inflate.findViewById(R.id.decs);
        TextView textView4 = (TextView) inflate.findViewById(R.id.save);
        // The shared layout's title is hidden, so only the delete-history message in decs is
        // shown.
        textView2.setVisibility(View.GONE);
        textView4.setText(this.fragment.getString(R.string.delete));
        textView3.setText(this.fragment.requireActivity().getResources().getString(R.string.confirm_delete_history));
        // The dialog is created before the buttons are wired because both button listeners need
        // this instance to cancel it.
        final AlertDialog create = builder.create();
        Window window = create.getWindow();
        if (window != null) {
            // Clears the window's own background so only the inflated layout's drawing shows
            // behind the dialog content.
            WindowUtils.setBackgroundColor(Color.TRANSPARENT, window);
        }
        textView.setOnClickListener(new DialogCancelListener(create));
        // Deletes the history entry, removes its row and updates the empty view.
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                // The item is read at position i before removeAt(i); swapping these steps would
                // delete whichever item slid into that slot, or fail on the last row.
                BaseVmFragment baseFragment = ItemLongClickListener.this.fragment;
                ((CollectionViewModel) baseFragment.getViewModel()).deleteHistory((Favdata) ItemLongClickListener.this.adapter.items.get(i));
                BaseRecyclerAdapter recAdapter = ItemLongClickListener.this.adapter;
                recAdapter.removeAt(i);
                View emptyView = ItemLongClickListener.this.fragment._$_findCachedViewById(R.id.emptyView);
                // isEmpty() ^ true is simply "not empty": with rows left the empty view is hidden,
                // and deleting the only row makes it visible.
                emptyView.setVisibility(ItemLongClickListener.this.adapter.items.isEmpty() ^ true ? View.GONE : View.VISIBLE);
                // Cancels only after the list and empty view are updated, so the dialog closes on
                // the final state.
                create.cancel();
            }
        });
        create.show();
        // Returning true consumes the long press.
        return true;
    }
}

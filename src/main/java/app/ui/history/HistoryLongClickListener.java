/*
 * Long-press handler for history items that opens a confirmation dialog from the fav_dialog
 * layout. On confirm it deletes the pressed entry through the fragment's CollectionViewModel,
 * removes the row from the fragment's mAdapter and updates the fragment's empty view. The close
 * text only cancels the dialog. The pressed position is captured when the dialog opens and is used
 * by both the deletion and the row removal.
 */
package app.ui.history;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.collection.HistoryAdapter;
import app.collection.CollectionViewModel;
import adapter.BaseRecyclerAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.quarinex.fun.model.room.fav.Favdata;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarinex.pro.R;

import kotlin.jvm.internal.Intrinsics;

import util.WindowUtils;

public final class HistoryLongClickListener implements OnItemLongClickListener {

    public final HistoryAdapter adapter;
    public final CollectionFragment fragment;

    public HistoryLongClickListener(HistoryAdapter historyAdapter, CollectionFragment collectionFragment) {
        this.adapter = historyAdapter;
        this.fragment = collectionFragment;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter<?, ?> baseRecyclerAdapter, View view, final int i10) {
        Intrinsics.checkNotNullParameter(baseRecyclerAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // requireContext throws if the fragment is no longer attached, so the long press must
        // arrive while it is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireContext());
        View inflate = LayoutInflater.from(this.fragment.requireContext()).inflate(R.layout.fav_dialog, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(requ\u2026.layout.fav_dialog, null)");
        builder.setView(inflate);
        // The close, title, decs and save views must exist in the inflated layout, since close is
        // used without a null check and the others fail their not-null checks.
        TextView textView = (TextView) inflate.findViewById(R.id.close);
        TextView textView2 = (TextView) inflate.findViewById(R.id.title);
        TextView textView3 = (TextView) inflate.findViewById(R.id.decs);
        TextView textView4 = (TextView) inflate.findViewById(R.id.save);
        Intrinsics.checkNotNullExpressionValue(textView2, "titleup");
        // The title row is hidden and the save button is relabelled as delete.
        textView2.setVisibility(View.GONE);
        Intrinsics.checkNotNullExpressionValue(textView4, "save");
        textView4.setText(this.fragment.getString(R.string.delete));
        Intrinsics.checkNotNullExpressionValue(textView3, "decsup");
        textView3.setText(this.fragment.requireActivity().getResources().getString(R.string.confirm_delete_history));
        final AlertDialog create = builder.create();
        Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
        // The window background is made transparent so only the inflated layout's own drawing
        // shows.
        Window window = create.getWindow();
        if (window != null) {
            WindowUtils.setBackgroundColor(Color.TRANSPARENT, window);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                create.cancel();
            }
        });
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The item is read from the adapter before removeAt, because removal shifts later
                // rows into position i10 and would make the lookup return a different entry.
                CollectionViewModel historyViewModel = (CollectionViewModel) fragment.getViewModel();
                HistoryAdapter historyAdapter = adapter;
                historyViewModel.deleteHistory((Favdata) historyAdapter.getData().get(i10));
                BaseRecyclerAdapter baseRecyclerAdapter = fragment.mAdapter;
                if (baseRecyclerAdapter != null) {
                    // The empty view is updated only after removal, so it reads the shortened
                    // list: VISIBLE when empty, GONE otherwise.
                    baseRecyclerAdapter.removeAt(i10);
                    // The not-null check fails if the fragment has no cached emptyView.
                    View findCachedView = fragment._$_findCachedViewById(R.id.emptyView);
                    Intrinsics.checkNotNullExpressionValue(findCachedView, "this.emptyView");
                    findCachedView.setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    create.cancel();
                    return;
                }
                // A null mAdapter throws Kotlin's uninitialized-property exception after the view
                // model deletion was already requested, and the dialog stays open.
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        });
        create.show();
        // Returning true marks the long press as handled.
        return true;
    }
}

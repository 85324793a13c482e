/*
 * On a long press of a history row, shows a confirmation dialog inflated from R.layout.fav_dialog,
 * with its title hidden and its save button relabelled as delete. Pressing that button asks the
 * fragment's CollectionViewModel to delete the Favdata at the pressed position, removes that row
 * from the fragment's adapter, shows or hides the empty view and closes the dialog. Pressing close
 * only cancels the dialog. The position passed to onItemLongClick is captured by the save handler
 * and used later, when the button is pressed.
 */
package app.history.ui;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.base.BaseVmFragment;
import app.collection.CollectionViewModel;
import app.collection.HistoryAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarinex.pro.R;

import adapter.BaseRecyclerAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarinex.fun.model.room.fav.Favdata;
import util.WindowUtils;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;

public final class DeleteHistoryItemListener implements OnItemLongClickListener {
	public final HistoryAdapter items;
	public final CollectionFragment fragment;

	public DeleteHistoryItemListener(HistoryAdapter items, CollectionFragment fragment) {
		this.items = items;
		this.fragment = fragment;
	}

	/**
	 * Returns true so the long press counts as handled; the dialog only opens here, and the
	 * deletion happens later in the save handler.
	 */
	@Override
	public final boolean onItemLongClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
		// Both parameters must be non-null even though neither is used afterwards.
		Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 0>");
		Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext());
		View dialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.fav_dialog, null);
		Intrinsics.checkNotNullExpressionValue(dialogView, "LayoutInflater.from(requ….layout.fav_dialog, null)");
		builder.setView(dialogView);
		// The four views are looked up by id in the inflated layout; closeView is used without a
		// null check, so the layout must contain R.id.close.
		TextView closeView = (TextView) dialogView.findViewById(R.id.close);
		View titleView = (TextView) dialogView.findViewById(R.id.title);
		TextView descView = (TextView) dialogView.findViewById(R.id.decs);
		TextView saveView = (TextView) dialogView.findViewById(R.id.save);
		Intrinsics.checkNotNullExpressionValue(titleView, "titleup");
		// The title row takes no space in this dialog.
		titleView.setVisibility(View.GONE);
		Intrinsics.checkNotNullExpressionValue(saveView, "save");
		saveView.setText(fragment.getString(R.string.delete));
		Intrinsics.checkNotNullExpressionValue(descView, "decsup");
		descView.setText(fragment.requireActivity().getResources().getString(
				R.string.confirm_delete_history
		));
		androidx.appcompat.app.AlertDialog dialog = builder.create();
		Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
		// getWindow can return null, so the transparent background is applied only when a window
		// exists.
		Window window = dialog.getWindow();
		if (window != null) {
			WindowUtils.setBackgroundColor(Color.TRANSPARENT, window);
		}
		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View view) {
				dialog.cancel();
			}
		});
		saveView.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				// The Favdata is read from items by the captured position before removeAt runs on
				// the fragment's adapter, so the view model receives the item of the pressed row.
				BaseVmFragment vmFragment = DeleteHistoryItemListener.this.fragment;
				int defaultFlag = CollectionFragment.DEFAULT_FLAG;
				((CollectionViewModel) vmFragment.getViewModel())
						.deleteHistory((Favdata) DeleteHistoryItemListener.this.items.getData().get(position));
				BaseRecyclerAdapter recyclerAdapter = DeleteHistoryItemListener.this.fragment.adapter;
				// If the fragment's adapter field is null, an uninitialized-property exception
				// naming mAdapter is thrown, and no row is removed.
				if (recyclerAdapter == null) {
					Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
					throw null;
				}
				recyclerAdapter.removeAt(position);
				View emptyView = DeleteHistoryItemListener.this.fragment._$_findCachedViewById(R.id.emptyView);
				Intrinsics.checkNotNullExpressionValue(emptyView, "this.emptyView");
				// The empty view shows only when items.data holds nothing after the removal.
				emptyView.setVisibility(DeleteHistoryItemListener.this.items.getData().isEmpty() ? View.VISIBLE : View.GONE);
				// Cancelling closes the dialog only after the delete, the row removal and the
				// empty-view update have run.
				dialog.cancel();
			}
		});
		dialog.show();
		return true;
	}
}

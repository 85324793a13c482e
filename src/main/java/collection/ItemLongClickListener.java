package collection;

import adapter.BaseRecyclerAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quarinex.fun.model.room.fav.Favdata;

import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.quarinex.pro.R;

import app.collection.CollectionViewModel;
import app.collection.HistoryAdapter;

import com.chad.library.adapter.base.listener.OnItemLongClickListener;

import kotlin.jvm.internal.Intrinsics;

import util.WindowUtils;

public final class ItemLongClickListener implements OnItemLongClickListener {
    public final HistoryAdapter adapter;
    public final CollectionFragment fragment;

    public ItemLongClickListener(HistoryAdapter adapter, CollectionFragment fragment) {
        this.adapter = adapter;
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(BaseQuickAdapter<?, ?> baseRecyclerAdapter, View view, final int position) {
        Intrinsics.checkNotNullParameter(baseRecyclerAdapter, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        LayoutInflater layoutInflater = LayoutInflater.from(fragment.requireContext());
        View inflate = layoutInflater.inflate(R.layout.fav_dialog, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "LayoutInflater.from(requ\u2026.layout.fav_dialog, null)");
        builder.setView(inflate);
        TextView textView = inflate.findViewById(R.id.close);
        TextView textView2 = inflate.findViewById(R.id.title);
        TextView textView4 = inflate.findViewById(R.id.decs);
        TextView textView5 = inflate.findViewById(R.id.save);
        Intrinsics.checkNotNullExpressionValue(textView2, "titleup");
        textView2.setVisibility(View.GONE);
        Intrinsics.checkNotNullExpressionValue(textView5, "save");
        textView5.setText(fragment.getString(R.string.delete));
        Intrinsics.checkNotNullExpressionValue(textView4, "decsup");
        textView4.setText(fragment.requireActivity().getResources().getString(R.string.confirm_delete_history));
        final AlertDialog create = builder.create();
        Intrinsics.checkNotNullExpressionValue(create, "builder.create()");
        Window window = create.getWindow();
        if (window != null) {
            boolean flagValue = false;
            WindowUtils.setBackgroundColor(flagValue ? 1 : 0, window);
        }
        textView.setOnClickListener(new DialogCancelListener(create));
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ((CollectionViewModel) fragment.getViewModel()).deleteHistory((Favdata) adapter.items.get(position));
                BaseRecyclerAdapter baseRecyclerAdapter = fragment.mAdapter;
                if (baseRecyclerAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                baseRecyclerAdapter.removeAt(position);
                View findCachedView = fragment._$_findCachedViewById(R.id.emptyView);
                Intrinsics.checkNotNullExpressionValue(findCachedView, "this@CollectionLiveFragment.emptyView");
                findCachedView.setVisibility(!adapter.items.isEmpty() ? View.GONE : View.VISIBLE);
                create.cancel();
            }
        });
        create.show();
        return true;
    }
}

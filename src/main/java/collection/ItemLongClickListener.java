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

import checks.NullChecks;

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
        NullChecks.checkParameterNotNull(baseRecyclerAdapter, "<anonymous parameter 0>");
        NullChecks.checkParameterNotNull(view, "<anonymous parameter 1>");
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        LayoutInflater layoutInflater = LayoutInflater.from(fragment.requireContext());
        View inflate = layoutInflater.inflate(R.layout.fav_dialog, null);
        NullChecks.checkExpressionNotNull(inflate, "LayoutInflater.from(requ\u2026.layout.fav_dialog, null)");
        builder.setView(inflate);
        TextView textView = inflate.findViewById(R.id.close);
        TextView textView2 = inflate.findViewById(R.id.title);
        TextView textView4 = inflate.findViewById(R.id.decs);
        TextView textView5 = inflate.findViewById(R.id.save);
        NullChecks.checkExpressionNotNull(textView2, "titleup");
        textView2.setVisibility(View.GONE);
        NullChecks.checkExpressionNotNull(textView5, "save");
        textView5.setText(fragment.getString(R.string.delete));
        NullChecks.checkExpressionNotNull(textView4, "decsup");
        textView4.setText(fragment.requireActivity().getResources().getString(R.string.confirm_delete_history));
        final AlertDialog create = builder.create();
        NullChecks.checkExpressionNotNull(create, "builder.create()");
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
                    NullChecks.throwUninitialized("mAdapter");
                    throw null;
                }
                baseRecyclerAdapter.removeAt(position);
                View findCachedView = fragment._$_findCachedViewById(R.id.emptyView);
                NullChecks.checkExpressionNotNull(findCachedView, "this@CollectionLiveFragment.emptyView");
                findCachedView.setVisibility(!adapter.items.isEmpty() ? View.GONE : View.VISIBLE);
                create.cancel();
            }
        });
        create.show();
        return true;
    }
}

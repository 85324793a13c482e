/*
 * Builds one item_hot_search view per HotWord for yg.c_2, showing the word's name in tvTag.
 */
package search;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quarinex.fun.model.bean.HotWord;
import com.quarinex.pro.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HotTagAdapter extends yg.c_2 {
    public final List tags;


    /**
     * list goes to the superclass as the displayed items, list2 is kept as tags, and the fragment
     * argument is not stored.
     */
    public HotTagAdapter(List list, SearchHistoryFragment searchHistoryFragment, List list2) {
        super(list);
        this.tags = list2;
    }

    @Override
    public final View a(yg.a_2 tagFlowLayout, int i, Object obj) {
        HotWord hotWord = (HotWord) obj;
        View inflate = LayoutInflater.from(tagFlowLayout.getContext()).inflate(R.layout.item_hot_search, tagFlowLayout, false);
        TextView textView = (TextView) inflate.findViewById(R.id.tvTag);
        Intrinsics.checkNotNullExpressionValue(textView, "this.tvTag");
        // A null HotWord gives the tag null text instead of throwing.
        textView.setText(hotWord != null ? hotWord.getName() : null);
        return inflate;
    }
}

// Stand-in for the FlowLayout library's TagFlowLayout (com.zhy flowlayout-lib, not served here): a
// wrapping row layout (yg.a_2) filled with one view per item of its adapter (yg.c_2), that tells its
// tag click listener which tag was tapped. The library's two names of the click listener are kept:
// b_2 (its method a) is an OnTagClickListener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class TagFlowLayout extends yg.a_2 {
    private yg.c_2 adapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public yg.c_2 getAdapter() {
        return adapter;
    }

    /** Replaces the tags with one view per item of the adapter. */
    public void setAdapter(yg.c_2 adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.a(this, position, adapter.getItem(position));
            tag.setOnClickListener(v -> {
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(v, position, this);
                }
            });
            addView(tag);
        }
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, yg.a_2 parent);
    }

    public interface b_2 extends OnTagClickListener {
        boolean a(View view, int position, yg.a_2 parent);

        @Override
        default boolean onTagClick(View view, int position, yg.a_2 parent) {
            return a(view, position, parent);
        }
    }
}

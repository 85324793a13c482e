/*
 * Runs the pending subtitle search when the keyboard's search action fires, reaching the activity
 * through a SearchHandler.
 */
package com.garvatia.player;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

public class PendingSubtitleEditorListener implements TextView.OnEditorActionListener {
    public final PlayerActivity.SearchHandler holder;

    public PendingSubtitleEditorListener(PlayerActivity.SearchHandler holder) {
        this.holder = holder;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            PlayerActivity activity = holder.playerActivity;
            // The query comes from the activity's pending field, not from the text view, and is
            // cleared before searching so it is not picked up again.
            String query = activity.pendingSearchQuery;
            activity.pendingSearchQuery = null;
            activity.searchSubtitles(query);
            return true;
        }
        return false;
    }
}

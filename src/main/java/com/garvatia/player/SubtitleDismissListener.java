/*
 * Runs any subtitle search left pending when a dialog closes; a null query runs nothing.
 */
package com.garvatia.player;

import android.content.DialogInterface;

public class SubtitleDismissListener implements DialogInterface.OnDismissListener {
    public final PlayerActivity activity;

    public SubtitleDismissListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        String query = activity.pendingSearchQuery;
        if(query != null) {
            // The query is cleared before searching so a later dismissal does not repeat it.
            activity.pendingSearchQuery = null;
            activity.searchSubtitles(query);
        }
    }
}

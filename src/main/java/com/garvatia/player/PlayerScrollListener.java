/*
 * Treats any scroll change on a view as user activity and calls the activity's resetHideCallbacks,
 * ignoring the scroll offsets.
 */
package com.garvatia.player;

import android.view.View;

public final class PlayerScrollListener implements View.OnScrollChangeListener {
    public final PlayerActivity activity;

    public PlayerScrollListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(View view, int i, int i1, int i2, int i3) {
        activity.resetHideCallbacks();
    }
}

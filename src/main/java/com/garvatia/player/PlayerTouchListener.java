/*
 * Shared stateless listener that consumes every touch, so the attached view's own touch handling
 * never runs.
 */
package com.garvatia.player;

import android.view.MotionEvent;
import android.view.View;

public final class PlayerTouchListener implements View.OnTouchListener {
    public static final PlayerTouchListener INSTANCE = new PlayerTouchListener();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}

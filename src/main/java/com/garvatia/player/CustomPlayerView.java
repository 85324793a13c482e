package com.garvatia.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.quarinex.pro.R;

/**
 * PlayerView that also shows short messages (resize, orientation) in its error message view and
 * zooms the video surface.
 */
public class CustomPlayerView extends PlayerView {

    public final Runnable clearMessageRunnable = () -> setCustomErrorMessage(null);

    public CustomPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shrinks the message view to its text, so a short message doesn't cover the whole video.
     */
    public void prepareMessage() {
        View message = findViewById(R.id.exo_error_message);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        message.setLayoutParams(params);
    }

    public void setScale(float scale) {
        View surface = getVideoSurfaceView();
        if (surface != null) {
            surface.setScaleX(scale);
            surface.setScaleY(scale);
        }
    }
}

/*
 * Forwards each frame's animated value, together with the stored button, to SwitchButton's static
 * a method.
 */
package app.widget;

import android.animation.ValueAnimator;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Custom switch thumb change {@link ValueAnimator.AnimatorUpdateListener}.
 */
public class ThumbAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final SwitchButton switchButton;

    public ThumbAnimatorListener(final SwitchButton button) {
        switchButton = button;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float-valued animator; any other value type throws ClassCastException.
        SwitchButton.a(switchButton, (Float) animation.getAnimatedValue());
    }
}

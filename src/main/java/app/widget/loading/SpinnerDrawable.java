/*
 * Draws a spinner of twelve rounded bars around the centre of its bounds and turns it in 30-degree
 * steps driven by a ValueAnimator. start registers this drawable as the animator's update listener
 * and starts it. Each update snaps the animated value to a multiple of 30, stores it in rotation
 * and invalidates, and draw then rotates the canvas by that angle. The bar path is rebuilt only
 * when the width or height of the bounds changes.
 */
package app.widget.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public class SpinnerDrawable extends BasePaintDrawable
        implements Animatable, ValueAnimator.AnimatorUpdateListener {

    public ValueAnimator animator;
    public int lastWidth = 0;
    public int lastHeight = 0;
    public int rotation = 0;
    public Path path = new Path();

    public SpinnerDrawable() {
        super();
        // Runs from 30 to 3600 over 10 seconds with a null interpolator, which makes it linear,
        // and restarts forever: ten full turns per cycle, moving one 30-degree step about every 84
        // ms.
        animator = ValueAnimator.ofInt(30, 360 * 10);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = this.getBounds();
        int width = bounds.width();
        int height = bounds.height();

        // Update the path.
        float radius = Math.max(1f, width / 22f);
        if (lastWidth != width || lastHeight != height) {
            path.reset();
            path.addCircle(width - radius, height / 2f, radius, Path.Direction.CW);
            path.addRect(width - radius * 5, height / 2f - radius,
                    width - radius, height / 2f + radius, Path.Direction.CW);
            path.addCircle(width - radius * 5, height / 2f, radius, Path.Direction.CW);
            lastWidth = width;
            lastHeight = height;
        }

        canvas.save();
        canvas.rotate(rotation, width / 2f, height / 2f);
        // Each pass turns the canvas a further 30 degrees before drawing, so the 12 bars cover the
        // full circle. Alpha starts at 5*0x11 = 85 and rises by 17 for each later bar.
        for (int i = 0; i < 12; i++) {
            paint.setAlpha((i + 5) * 0x11);
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    /**
     * start adds the update listener each time it starts a stopped animator; stop removes all
     * listeners, so after a stop, start registers this drawable again.
     */
    @Override
    public void start() {
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Integer division rounds the value down to a multiple of 30, for example 95 becomes 90,
        // so the spinner jumps between bar positions.
        int value = (Integer) valueAnimator.getAnimatedValue() / 30 * 30;
        rotation = value;
        invalidateSelf();
    }
}

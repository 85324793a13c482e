/*
 * Callbacks for a gesture's start, centroid drag, scale factor and growth rate, and release point.
 */
package app.ui.gesture;

public interface GestureListener {
    void onStart();

    void onDrag(float centroidX, float centroidY);

    void onScale(float scaleFactor, float scaleGrowthRate);

    void onRelease(float centroidX, float centroidY);
}

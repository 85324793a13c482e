/*
 * Static start and drag hooks that take a gesture listener, with drag also taking centroid
 * coordinates.
 */
package app.ui.gesture;

public final class GestureHelper {
    public static void onStart(GestureListener listener) {}

    public static void onDrag(GestureListener listener, float centroidX, float centroidY) {}
}

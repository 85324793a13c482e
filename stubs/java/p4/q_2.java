/*
 * Stand-in for the video-cache proxy library that PrerollDialogFragment builds inline (no registry
 * serves it; the class and member names are the ones the app's code writes). Called members only:
 * a local HTTP proxy that fetches a video through OkHttp, streams it to the player and keeps a
 * copy in a size-limited cache folder.
 */
package p4;

import android.util.Log;

/** The proxy's log. */
public class q_2 {
    public static final q_2 a = new q_2();

    public void g(String message) {
        Log.w("VideoCache", message);
    }
}

/*
 * Stand-in for the video-cache proxy library that PrerollDialogFragment builds inline (no registry
 * serves it; the class and member names are the ones the app's code writes). Called members only:
 * a local HTTP proxy that fetches a video through OkHttp, streams it to the player and keeps a
 * copy in a size-limited cache folder.
 */
package s4;

import android.content.Context;
import android.content.SharedPreferences;

/** Remembers each source's content type, so a cached copy is served with it. */
public class a_2 {
    private final SharedPreferences store;

    public a_2(Context context) {
        store = context.getSharedPreferences("video-cache-sources", Context.MODE_PRIVATE);
    }

    public String get(String url) {
        return store.getString(url, null);
    }

    public void put(String url, String mime) {
        store.edit().putString(url, mime).apply();
    }
}

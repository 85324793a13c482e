/*
 * Stand-in for the video-cache proxy library that PrerollDialogFragment builds inline (no registry
 * serves it; the class and member names are the ones the app's code writes). Called members only:
 * a local HTTP proxy that fetches a video through OkHttp, streams it to the player and keeps a
 * copy in a size-limited cache folder.
 */
package r4;

import java.util.Collections;
import java.util.Map;

/** Extra request headers for a source url: none. */
public class a_2 {
    public Map<String, String> a(String url) {
        return Collections.emptyMap();
    }
}

/*
 * Stand-in for the video-cache proxy library that PrerollDialogFragment builds inline (no registry
 * serves it; the class and member names are the ones the app's code writes). Called members only:
 * a local HTTP proxy that fetches a video through OkHttp, streams it to the player and keeps a
 * copy in a size-limited cache folder.
 */
package p4;

import java.io.File;

/** The proxy's settings: cache folder, file names, cache size rule, source info and headers. */
public class c_2 {
    public final File a;
    public final o3.p_2 b;
    public final q4.d_2 c;
    public final s4.a_2 d;
    public final r4.a_2 e;

    public c_2(File a, o3.p_2 b, q4.d_2 c, s4.a_2 d, r4.a_2 e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}

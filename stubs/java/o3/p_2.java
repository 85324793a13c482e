/*
 * Stand-in for the video-cache proxy library that PrerollDialogFragment builds inline (no registry
 * serves it; the class and member names are the ones the app's code writes). Called members only:
 * a local HTTP proxy that fetches a video through OkHttp, streams it to the player and keeps a
 * copy in a size-limited cache folder.
 */
package o3;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;

/** Cache file names: the MD5 of the source url, keeping its extension (scheme 1, the one in use). */
public class p_2 {
    public final int scheme;

    public p_2(int scheme) {
        this.scheme = scheme;
    }

    public String a(String url) {
        String path = url.split("[?#]")[0];
        int dot = path.lastIndexOf('.');
        String extension = dot > path.lastIndexOf('/') && path.length() - dot <= 5 ? path.substring(dot) : "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest)) + extension;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

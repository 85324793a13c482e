/*
 * Collects the streams found by the fetch task and hands them to the callback. It also offers
 * static helpers that read a quoted attribute or a Dailymotion video id from text.
 */
package app.stream2;

import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import extractor.StreamExtractor;
import download.DownloadInfo;

public class PlaylistParser {
    public ArrayList<DownloadInfo> streams = new ArrayList<>();
    public ResultCallback callback;

    public interface ResultCallback {
    }

    public static String extractAttribute(PlaylistParser parser, String name, String text) {
        // Captures the shortest text between the quotes after name=. Only the first match counts,
        // so NAME="720" yields "720", and no match yields null.
        Matcher matcher = Pattern.compile(name + "=\"(.*?)\"", Pattern.MULTILINE).matcher(text);
        return matcher.find() ? matcher.group(1) : null;
    }

    public static String extractDailymotionId(String url) {
        Matcher matcher = Pattern.compile("^.+dailymotion.com\\/(embed)?\\/?(video|hub)\\/([^_]+)[^#]*(#video=([^_&]+))?").matcher(url);
        if (matcher.find()) {
            if (matcher.group(5) == null || matcher.group(5).equals("null")) {
                // For ".../video/x7abc_title" the id group stops at the underscore, giving
                // "x7abc". Any slashes captured in the id are removed.
                return matcher.group(3).contains("/") ? matcher.group(3).replace("/", "") : matcher.group(3);
            }
            return matcher.group(5).contains("/") ? matcher.group(5).replace("/", "") : matcher.group(5);
        }
        return null;
    }

    public static void addStream(String url, String type, ArrayList<DownloadInfo> streams) {
        // Labels are compared case-insensitively before the null check, so the first stream added
        // under a label wins and later ones are dropped.
        for (DownloadInfo streamA : streams) {
            if (streamA.label.equalsIgnoreCase(type)) {
                return;
            }
        }
        if (url == null || type == null) {
            return;
        }
        DownloadInfo stream = new DownloadInfo();
        stream.url = url;
        stream.label = type;
        String cookie = CookieManager.getInstance().getCookie(url);
        if (cookie != null) {
            stream.cookie = cookie;
        }
        streams.add(stream);
    }

    public final void notifyResult() {
        // An empty list is reported as null, not as an empty list. The callback must be a
        // StreamExtractor.ResultListener or the cast fails.
        if (this.streams.size() > 0) {
            ((StreamExtractor.ResultListener) this.callback).onResult(streams);
        } else {
            ((StreamExtractor.ResultListener) this.callback).onResult(null);
        }
    }

}

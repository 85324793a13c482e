/*
 * Static bridge between a script injected into a page and a load callback. The script calls
 * JsBridge's error or result. Each call posts to the main looper, blanks the WebView, and hands
 * the payload to deliverResults. deliverResults turns a JSON array of file/label objects into
 * download entries and passes them to the callback. Both static fields must be set before the
 * script runs, because callback is used without a null check.
 */
package webscrape;

import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

import app.network.NetworkManager;
import download.DownloadInfo;
import image.ImageLoader;

public class VideoScraper {

    public static WebView webView;
    public static NetworkManager.LoadCallback callback;

    public static class JsBridge {
        @JavascriptInterface
        public void error() {
            // JavascriptInterface methods are called on a background thread, and WebView calls
            // must run on the main thread, so the work is posted there.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (webView != null)
                        webView.loadUrl("about:blank");
                    deliverResults(null);
                }
            });
        }

        @JavascriptInterface
        public void result(final String out) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (webView != null)
                        webView.loadUrl("about:blank");
                    deliverResults(out);
                }
            });
        }
    }

    public static void deliverResults(String out) {
        if (webView != null)
            webView.loadUrl("about:blank");

        // A null payload, which comes from error(), ends in onStarted instead of onLoaded.
        if (out != null) {
            ArrayList<DownloadInfo> downloadList = new ArrayList<>();
            try {
                JSONArray arr = new JSONArray(out);
                for (int i = 0; i < arr.length(); i++) {
                    String url = arr.getJSONObject(i).getString("file");
                    String label = arr.getJSONObject(i).getString("label");
                    // Each entry keeps the cookies the WebView's cookie store holds for that
                    // entry's own file URL.
                    String cookie = CookieManager.getInstance().getCookie(url);

                    DownloadInfo downloadInfo = new DownloadInfo();
                    downloadInfo.url = url;
                    downloadInfo.label = label;
                    downloadInfo.cookie = cookie;
                    downloadList.add(downloadInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // If parsing fails partway through the array, the entries built before the bad element
            // are still delivered, and an unparsable string delivers an empty list.
            callback.onLoaded(ImageLoader.toList(downloadList), true);
        } else {
            callback.onStarted();
        }
    }
}

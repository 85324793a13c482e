/*
 * Callbacks for a download's start, progress as a count out of a total, resulting file, error and
 * cancellation.
 */
package download;

import java.io.File;

public interface DownloadListener {
    void start();
    void onProgress(int progress, int total);
    void onComplete(File file);
    void onError(Exception e);
    void cancel();
}

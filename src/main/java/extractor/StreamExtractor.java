package extractor;

import java.util.ArrayList;

import download.DownloadInfo;

/**
 * A link extractor reports the streams it found for one page through its ResultListener.
 */
public interface StreamExtractor {

    interface ResultListener {
        /**
         * @param streams the streams found, or null when there are none
         */
        void onResult(ArrayList<DownloadInfo> streams);
    }
}

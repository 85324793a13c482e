package app.network;

import java.util.ArrayList;

import download.DownloadInfo;

/**
 * Link resolving: a load reports the links found for a page through a LoadCallback.
 */
public interface NetworkManager {

    interface LoadCallback {
        /** Called when no link list could be had for the page. */
        void onStarted();

        /**
         * @param links    the links found, one per quality
         * @param resolved true when the links are ready to offer as a quality choice
         */
        void onLoaded(ArrayList<DownloadInfo> links, boolean resolved);
    }
}

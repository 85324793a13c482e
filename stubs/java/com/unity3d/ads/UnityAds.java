// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads is not served here; an ad service is not
// rebuilt): start-up completes, no ad ever reports ready, every load reports "no fill" to its
// listener and show shows nothing, so the app goes on as it does without an ad.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public final class UnityAds {
    public enum FinishState {}

    public enum UnityAdsError {}

    public enum UnityAdsLoadError { NO_FILL }

    public enum UnityAdsInitializationError {}

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode,
                                  IUnityAdsInitializationListener listener) {
        if (listener != null) listener.onInitializationComplete();
    }

    /** No ad events ever happen, so the listener is never called. */
    public static void addListener(IUnityAdsListener listener) {
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (listener != null) {
            listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "no ads in this build");
        }
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}

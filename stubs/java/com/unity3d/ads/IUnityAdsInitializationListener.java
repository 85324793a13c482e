// Stand-in for Unity Ads' start-up listener (see UnityAds.java): start-up always completes.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();

    void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message);
}

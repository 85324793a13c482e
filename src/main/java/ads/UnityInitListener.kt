package ads

import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds

/** Receives the end of the ad SDK's start-up; the app goes on either way. */
class UnityInitListener : IUnityAdsInitializationListener {
    override fun onInitializationComplete() {}

    override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError, message: String) {}
}

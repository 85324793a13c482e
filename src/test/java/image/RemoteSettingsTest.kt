package image

import core.AppContextHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's start loads the remote settings' defaults, which decide the home tabs and the ads. */
@RunWith(RobolectricTestRunner::class)
class RemoteSettingsTest {
    @Test
    fun theHomeTabsAreOnAndAdsOffWithoutAFetch() {
        val features = ImageLoader.getFeatures(AppContextHolder)
        for (tab in listOf("HomeDetailsIsEnable", "MovieIsEnable", "SeriesIsEnable", "LiveTvIsEnable", "tlIsEnable",
                "MainSelretorIsEnable", "MainSelretorTvIsEnable", "swIsEnable", "PrileTiaIsEnable", "NorravikIsEnable", "ForYouIsEnable")) {
            assertTrue(tab, features.isEnabled(tab))
        }
        assertFalse(features.isEnabled("UnityAdsEnable"))
        assertEquals("https://api-host.example/", ImageLoader.getPrefs(AppContextHolder.context).getString("appApi"))
    }
}

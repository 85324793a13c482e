/*
 * Observes MainLiveMode and refreshes the fragment's live-mode card from each emitted value: its
 * texts, visibility, image and click handler. The card and the top banner are shown alternately:
 * when live mode is enabled the card is visible and the banner hidden, and the reverse when it is
 * not. On television UI mode the banner is the rvTvBanner RecyclerView; otherwise it is the Banner
 * view. Each call uses requireView, so it throws if the fragment has no view at that moment.
 */
package adapter

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.quarinex.`fun`.model.main.MainLiveMode
import com.quarinex.pro.R
import com.youth.banner.Banner

class LiveModeObserver(
    val fragment: DetailsHomeFragment
) : Observer<MainLiveMode> {

    override fun onChanged(value: MainLiveMode) {
        fragment.requireView().findViewById<TextView>(R.id.liveModeTitle).text = value.LiveModeTitle
        fragment.requireView().findViewById<TextView>(R.id.liveModeSubTitle).text = value.LiveModeSubTitle
        fragment.requireView().findViewById<TextView>(R.id.liveModeDesc).text = value.LiveModeDesc
        fragment.requireView().findViewById<View>(R.id.liveMode).visibility =
            if (value.LiveModeEnable) View.VISIBLE else View.GONE
        val uiModeManager = fragment.requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        // Only the banner widget for the current device type is toggled; the other one is left as
        // it is.
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            fragment.requireView().findViewById<RecyclerView>(R.id.rvTvBanner).visibility =
                if (value.LiveModeEnable) View.GONE else View.VISIBLE
        } else {
            fragment.requireView().findViewById<Banner<*, *>>(R.id.bannerView).visibility =
                if (value.LiveModeEnable) View.GONE else View.VISIBLE
        }
        // The image skips the memory cache, caches all variants on disk and shows no transition
        // animation.
        val options = RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate()
        Glide.with(fragment.requireContext())
            .asBitmap()
            .apply(options)
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_errorload)
            .load(value.LiveModeImageUrl)
            .into(fragment.requireView().findViewById<ImageView>(R.id.bannerimage))
        // The click listener is replaced on every emission, so it always holds the latest value.
        fragment.requireView().findViewById<View>(R.id.liveMode).setOnClickListener(QualityPickerClickListener(this, value))
    }
}

/*
 * Opens a quality chooser for the live-mode item held by LiveModeObserver. After requesting a
 * rewarded ad, it lists each entry of liveModeVideos by server name. Tapping an entry launches
 * EmbbedActivity with its link, or PlayerActivity with the link, title, DRM value, a fixed "live"
 * type and the headers. The dialog index matches the list index, so with servers ["HD", "SD"] a
 * tap on the second entry starts liveModeVideos[1].
 */
package adapter

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.main.MainLiveMode
import com.quarinex.`fun`.ui.settings.EmbbedActivity
import com.quarinex.pro.R
import com.garvatia.player.PlayerActivity
import java.util.HashMap

class QualityPickerClickListener(
    private val owner: LiveModeObserver,
    private val liveMode: MainLiveMode
) : View.OnClickListener {

    override fun onClick(view: View) {
        try {
            App.getInstance()
                .showRewardedAd(owner.fragment.requireActivity())

            // The !! throws NullPointerException when liveModeVideos is null, and the catch below
            // then leaves the screen without a dialog.
            val arraySpinner =
                liveMode.liveModeVideos!!.map { it.server }.toTypedArray()

            AlertDialog.Builder(owner.fragment.activity)
                .setTitle(owner.fragment.getString(R.string.selectQuality))
                .setItems(arraySpinner, object : DialogInterface.OnClickListener {
                    // This runs later, when an item is tapped, outside the try block, so an
                    // exception thrown here is not caught by it.
                    override fun onClick(dialogInterface: DialogInterface, position: Int) {
                        if (liveMode.liveModeVideos[position].embed) {
                            val intent1 =
                                Intent(owner.fragment.activity, EmbbedActivity::class.java)
                            intent1.putExtra("param_id", liveMode.liveModeVideos[position].link)
                            owner.fragment.activity?.startActivity(intent1)
                        } else {
                            val intent =
                                Intent(
                                    owner.fragment.activity,
                                    PlayerActivity::class.java
                                )
                            intent.putExtra("mediaUri", liveMode.liveModeVideos[position].link)
                            intent.putExtra("title", liveMode.LiveModeTitle)
                            intent.putExtra("drmuri", liveMode.liveModeVideos[position].drm)
                            intent.putExtra("type", "live")

                            val bundle = Bundle()
                            // The headers are copied into a HashMap so they can travel as a
                            // Serializable extra; a server without headers plays with none.
                            val headers: HashMap<String, String>? =
                                liveMode.liveModeVideos[position].headers?.let { HashMap(it) }
                            bundle.putSerializable("headers", headers)
                            intent.putExtras(bundle)
                            owner.fragment.activity?.startActivity(intent)
                        }
                    }
                })
                .setPositiveButton(owner.fragment.getString(R.string.ok), null)
                .show()
        } catch (e: NullPointerException) {
            // Missing data: no dialog is shown.
        }
    }
}

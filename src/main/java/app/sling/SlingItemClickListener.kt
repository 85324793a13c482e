/*
 * Handles a tap on a list item by showing a rewarded ad, opening EmbbedActivity with the item's
 * id, and saving the item to history. The history write runs through the fragment's view model
 * after the activity has been started.
 */
package app.sling

import android.content.Intent
import android.view.View
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.bean.sling.SlingBean
import com.quarinex.`fun`.ui.settings.EmbbedActivity
import app.dialogs.AppHelper
import app.history.HomeAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class SlingItemClickListener(
    private val adapter: HomeAdapter,
    private val fragment: SlingFragment
) : OnItemClickListener {

    override fun onItemClick(
        baseRecyclerAdapter: BaseQuickAdapter<*, *>,
        view: View,
        i: Int
    ) {
        val context = fragment.requireActivity()
        // The item must be a SlingBean or the cast throws. A null id then throws before the ad or
        // the activity starts.
        val slingBean = adapter.items[i] as SlingBean
        val id = slingBean.id!!
        App.getInstance().showRewardedAd(context)
        val intent = Intent(context, EmbbedActivity::class.java)
        intent.putExtra("param_id", id)
        context.startActivity(intent)
        val vm = fragment.viewModel
        val historyData = AppHelper.toHistoryData(
            adapter.items[i], slingBean.title.toString(), "live", "sling"
        )
        // The save runs in the block passed to the view model's launch, not on the click thread.
        vm.launch({ vm.saveHistory(historyData) })
    }
}

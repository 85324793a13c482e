package app.velsato

import android.view.View
import app.cards.HomeCardBinder
import app.dialogs.AppHelper
import app.dialogs.playZeeItem
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.bean.zee.ZeeItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

class ResultItemClickListener(
    private val binder: HomeCardBinder,
    private val fragment: ZeeResultFragment
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        App.getInstance().showRewardedAd(fragment.requireActivity())

        val item = binder.data[position] as ZeeItem

        playZeeItem(fragment.requireActivity(), item)

        // Playback starts before this mapping runs. If asset_subtype is null, it falls to the
        // else branch and history is still saved. Unknown subtypes map to an empty type.
        val type = when (item.asset_subtype) {
            "movie" -> "movie"
            "tvshow", "original" -> "series"
            else -> ""
        }
        val history = AppHelper.toHistoryData(item, item.title.toString(), type, "zee")
        val vm = fragment.resultViewModel()
        vm.launch(block = { SaveHistoryAction(history)() })
    }
}

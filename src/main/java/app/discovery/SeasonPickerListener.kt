/*
 * On an item tap, shows a dialog of the item's seasons. Picking one opens DisEpiActivity with that
 * season number, the show id and the title as extras. The tap is also recorded through the view
 * model's saveHistory, launched right after the dialog shows. History is therefore saved whether
 * or not a season is picked.
 */
package app.discovery

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import app.cards.MovieCardBinder
import com.quarinex.`fun`.model.bean.discovery.DisListData
import com.quarinex.`fun`.ui.main.thirdparty.dis.seasons.DisEpiActivity
import com.quarinex.pro.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.dialogs.AppHelper

// 6. 项目点击事件,选择季后跳转到剧集列表
class SeasonPickerListener(private val adapter: MovieCardBinder, private val fragment: DisFragment): OnItemClickListener {
    override fun onItemClick(
        quickAdapter: BaseQuickAdapter<*, *>, view: View,
        position: Int
    ) {

        val alertDialogBuilder = AlertDialog.Builder(fragment.context)

        alertDialogBuilder.setTitle(fragment.getString(R.string.chooseSeason))

        // The item must carry seasonNumbers, or the !! throws before any dialog appears.
        val seasonNumbers = (adapter.data[position] as DisListData).seasonNumbers!!.toTypedArray()


        // Convert season numbers to strings and prepare options array
        val options = seasonNumbers.map { "Season $it" }.toTypedArray()

        // which is the tapped row, and options lines up index for index with seasonNumbers. For
        // example, row 0 sends seasonNumbers[0].
        alertDialogBuilder.setItems(options) { dialogInterface, which ->
            val intent = Intent(fragment.activity, DisEpiActivity::class.java).apply {
                putExtra("param_season_number", seasonNumbers[which])
                putExtra("param_show_id", (adapter.data[position] as DisListData).id)
                putExtra("param_season_title", (adapter.data[position] as DisListData).title)
            }
            // If the fragment has no activity when a season is picked, nothing is started.
            fragment.activity?.startActivity(intent)
        }

        val dialog = alertDialogBuilder.create()
        dialog.show()

        val movie = adapter.data[position]

        val historyData = AppHelper.toHistoryData(movie, "${(adapter.data[position] as DisListData).title}", "other", "dis")
        //save to room db
        fragment.mViewModel.launch(
            { fragment.mViewModel.saveHistory(historyData) }, )


    }
}

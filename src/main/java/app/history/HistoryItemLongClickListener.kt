/*
 * Shows a confirmation dialog when a history row is long-pressed and, on confirmation, deletes
 * that entry. The dialog reuses a generic layout, with its title hidden and its save button
 * relabelled as delete, and its close button cancels the dialog. Confirming sends the item at the
 * pressed position to the activity's view model for deletion, removes the same position from the
 * activity's list adapter, shows a toast and closes the dialog.
 */
package app.history

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.ui.main.history.HistoryActivity
import com.quarinex.pro.R
import util.WindowUtils

class HistoryItemLongClickListener(
    val adapter: HomeAdapter,
    val activity: HistoryActivity
) : OnItemLongClickListener {

    /**
     * Holds the dialog it was built with, so a click needs nothing else to cancel it.
     */
    class DialogCancelClickListener(private val dialog: AlertDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.cancel()
        }

    }

    override fun onItemLongClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        pos: Int
    ): Boolean {
        val alert = AlertDialog.Builder(activity)
        val inflater = LayoutInflater.from(activity)
        @SuppressLint("InflateParams")
        val dialogView = inflater.inflate(R.layout.fav_dialog, null)
        alert.setView(dialogView)


        val close = dialogView.findViewById<TextView>(R.id.close)
        val title = dialogView.findViewById<TextView>(R.id.title)
        val decs = dialogView.findViewById<TextView>(R.id.decs)
        val save = dialogView.findViewById<TextView>(R.id.save)
        title.visibility = View.GONE
        save.text = activity.getString(R.string.delete)

        decs.text = activity.resources.getString(R.string.confirm_delete_history)
        val alertDialog = alert.create()
        // The window exists only after create has run, so the transparent background is applied
        // here, and the ?. skips it when window is null.
        alertDialog.window?.let { it1 ->
            WindowUtils.setBackgroundColor(Color.TRANSPARENT, it1)
        }

        close.setOnClickListener(DialogCancelClickListener(alertDialog))
        // pos is captured when the dialog opens, so both the deletion and removeAt act on that
        // index; the item is read from the constructor's adapter, while the row is removed from
        // the activity's adapter.
        save.setOnClickListener {
            val viewModel = activity.viewModel
            viewModel.deleteHistory(this@HistoryItemLongClickListener.adapter.items[pos] as HistoryData)

            activity.commonHistoryAdapter.removeAt(pos)
            Toast.makeText(
                this@HistoryItemLongClickListener.adapter.context, activity.getString(R.string.historyRemoved),
                Toast.LENGTH_LONG
            ).show()
            alertDialog.cancel()

        }

        alertDialog.show()
        // Returning true marks the long press as handled.
        return true
    }

}

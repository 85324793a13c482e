/*
 * Long-pressing a history row opens a confirmation dialog built from the favorite-dialog layout
 * and relabeled for deletion. Confirming asks the fragment's view model to delete the record,
 * removes the row from the fragment's history adapter, shows a toast and closes the dialog. The
 * close button is wired to HistoryDialogCancelListener.
 */
package adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.pro.R
import app.collection.HistoryAdapter
import util.WindowUtils

class HistoryDeleteClickListener(
    private val historyAdapter: HistoryAdapter,
    private val fragment: DetailsHomeFragment
) : OnItemLongClickListener {

    /**
     * Runs once per long press. The dialog and its views are built fresh each time, and the click
     * handlers capture this call's position.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val mBuilder = AlertDialog.Builder(fragment.requireContext())
        val mDialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.fav_dialog, null)
        mBuilder.setView(mDialogView)
        val cancelDialog = mDialogView.findViewById<TextView>(R.id.close)
        val dialogTitle = mDialogView.findViewById<TextView>(R.id.title)
        val conformDeleteText = mDialogView.findViewById<TextView>(R.id.decs)
        val addFav = mDialogView.findViewById<TextView>(R.id.save)
        // The shared layout has a title, text and save button. Hiding the title and renaming the
        // save button turns it into a delete prompt.
        dialogTitle.visibility = View.GONE
        addFav.text = fragment.getString(R.string.delete)
        conformDeleteText.text = fragment.requireActivity().resources.getString(R.string.confirm_delete_history)
        val dialog = mBuilder.create()
        val window = dialog.window
        // The dialog's window can be null, so the transparent background is set only when a window
        // exists.
        if (window != null) {
            WindowUtils.setBackgroundColor(Color.TRANSPARENT, window)
        }
        cancelDialog.setOnClickListener(HistoryDialogCancelListener(dialog))
        addFav.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val viewModel = fragment.requireViewModel()
                // The record is read from historyAdapter, but the row is removed from
                // commonHistoryHomeAdapter. Both use the position captured at long-press time.
                val historyData = historyAdapter.data[position] as HistoryData
                // The delete runs inside viewModel.launch, and the row removal and toast follow
                // directly after it.
                viewModel.launch({ viewModel.deleteHistory(historyData) })
                fragment.commonHistoryHomeAdapter.removeAt(position)
                Toast.makeText(historyAdapter.context, fragment.getString(R.string.historyRemoved), Toast.LENGTH_LONG).show()
                dialog.cancel()
            }
        })
        dialog.show()
        // Returning true consumes the long press, so no click is also delivered for it.
        return true
    }
}

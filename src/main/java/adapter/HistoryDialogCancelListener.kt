/*
 * Cancels the given dialog on click; it serves as the history delete dialog's close action.
 */
package adapter

import android.view.View
import androidx.appcompat.app.AlertDialog

class HistoryDialogCancelListener(
    private val dialog: AlertDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        dialog.cancel()
    }
}

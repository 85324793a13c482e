/*
 * Closes the wrapped AlertDialog by calling cancel when the view this listener is attached to is
 * clicked.
 */
package app.ui.history2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

// Dismisses the confirm-delete dialog.
public final class DialogCancelListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DialogCancelListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.cancel();
    }
}

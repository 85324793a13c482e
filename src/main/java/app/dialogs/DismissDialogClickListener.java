/*
 * Click handler that cancels the dialog it was built with, so any view it is attached to closes
 * that dialog.
 */
package app.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog create) {
        this.dialog = create;
    }

    @Override
    public final void onClick(View view) {
        dialog.cancel();
    }
}

/*
 * Click handler that calls cancel() on the AlertDialog it was built with;
 * StreamDialogs.showQualityPicker attaches it to its close button.
 */
package app.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class CancelClickListener2 implements View.OnClickListener {
    public final AlertDialog dialog;
    public CancelClickListener2(AlertDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.cancel();
    }
}

/*
 * Captures the manual subtitle search text when the keyboard's search key is pressed and closes
 * the dialog; the search itself runs from the dialog's dismiss listener.
 */
package com.garvatia.player;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final PlayerActivity activity;
    public final EditText searchInput;
    public final AlertDialog dialog;

    public SearchEditorActionListener(PlayerActivity activity, EditText searchInput, AlertDialog dialog) {
        this.activity = activity;
        this.searchInput = searchInput;
        this.dialog = dialog;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            // The text is parked in pendingSearchQuery before dismissing, because the dismissal is
            // what triggers the search.
            activity.pendingSearchQuery = searchInput.getText().toString();
            dialog.dismiss();
            return true;
        }
        return false;
    }
}

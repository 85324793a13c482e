/*
 * A single shared, stateless dialog button listener that closes the clicked dialog, whichever
 * button was pressed.
 */
package com.garvatia.player;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener instance = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
	dialog.dismiss();
    }
}

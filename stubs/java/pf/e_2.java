/*
 * Stand-in for the file-chooser dialog library that SubtitleMenuClickListener builds inline (no
 * registry serves it; the class and member names are the ones the app's code writes). Called
 * members only: a list dialog that walks the folders and hands back the chosen file.
 */
package pf;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Back goes up one folder while there is one; at the top it closes the dialog as usual. */
public class e_2 implements DialogInterface.OnKeyListener {
    public final a_2 chooser;

    public e_2(a_2 chooser) {
        this.chooser = chooser;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        java.io.File parent = chooser.current.getParentFile();
        if (parent == null) {
            return false;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            chooser.open(parent);
        }
        return true;
    }
}

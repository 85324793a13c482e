/*
 * Stand-in for the file-chooser dialog library that SubtitleMenuClickListener builds inline (no
 * registry serves it; the class and member names are the ones the app's code writes). Called
 * members only: a list dialog that walks the folders and hands back the chosen file.
 */
package pf;

import android.content.DialogInterface;

/** Lists the folder again each time the dialog shows, so files added meanwhile appear. */
public class f_2 implements DialogInterface.OnShowListener {
    public final a_2 chooser;

    public f_2(a_2 chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        chooser.e();
    }
}

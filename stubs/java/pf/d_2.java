/*
 * Stand-in for the file-chooser dialog library that SubtitleMenuClickListener builds inline (no
 * registry serves it; the class and member names are the ones the app's code writes). Called
 * members only: a list dialog that walks the folders and hands back the chosen file.
 */
package pf;

import android.content.DialogInterface;

/** OK in folder mode: the folder shown is the choice. */
public class d_2 implements DialogInterface.OnClickListener {
    public final a_2 chooser;

    public d_2(a_2 chooser) {
        this.chooser = chooser;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        chooser.i.a(chooser.current.getAbsolutePath(), chooser.current);
    }
}

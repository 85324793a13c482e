/*
 * Stand-in for the file-chooser dialog library that SubtitleMenuClickListener builds inline (no
 * registry serves it; the class and member names are the ones the app's code writes). Called
 * members only: a list dialog that walks the folders and hands back the chosen file.
 */
package pf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The chooser: its settings, its dialog, and the folder it shows. */
public class a_2 implements AdapterView.OnItemClickListener, DialogInterface.OnClickListener {

    /** Receives the chosen path and file. */
    public interface l_2 {
        void a(String path, File file);
    }

    /** Puts the chooser's icons on its list adapter. */
    public interface h_2 {
    }

    public Context f;
    public l_2 i;
    /** Folder mode: an OK button picks the folder shown. */
    public boolean j;
    public FileFilter k;
    /** Title, OK and cancel string resources. */
    public int l = -1;
    public int m = -1;
    public int n = -1;
    /** Dialog icon, dialog layout and row layout; -1 when not set. */
    public int o = -1;
    public int p = -1;
    public int q = -1;
    public h_2 A;
    public rf.a_2 d;
    public AlertDialog g;
    public ListView h;
    public File current = Environment.getExternalStorageDirectory();

    /** Lists the current folder: its parent first, then folders, then files, each by name. */
    public void e() {
        List<File> entries = new ArrayList<>();
        File parent = current.getParentFile();
        if (parent != null) {
            entries.add(parent);
        }
        File[] files = current.listFiles(k);
        if (files != null) {
            Arrays.sort(files, (x, y) -> x.isDirectory() != y.isDirectory() ? (x.isDirectory() ? -1 : 1)
                    : x.getName().compareToIgnoreCase(y.getName()));
            entries.addAll(Arrays.asList(files));
        }
        d.parentEntry = parent;
        d.clear();
        d.addAll(entries);
    }

    /** A folder opens in place; a file goes to the listener and closes the dialog. */
    void open(File file) {
        if (file.isDirectory()) {
            current = file;
            e();
        } else {
            i.a(file.getAbsolutePath(), file);
            g.dismiss();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        open(d.getItem(position));
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        open(d.getItem(which));
    }
}

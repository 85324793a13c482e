/*
 * Stand-in for the file-chooser dialog library that SubtitleMenuClickListener builds inline (no
 * registry serves it; the class and member names are the ones the app's code writes). Called
 * members only: a list dialog that walks the folders and hands back the chosen file.
 */
package rf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.List;

/** The chooser's rows: a name (".." for the parent) with the folder or file icon. */
public class a_2 extends ArrayAdapter<File> {
    /** Folder and file icons. */
    public Drawable b;
    public Drawable c;
    /** True: icons at their own size; false: scaled to the text height. */
    public boolean d;
    public File parentEntry;
    public final String dateFormat;

    public a_2(Context context, List<File> files, int rowLayout, String dateFormat) {
        super(context, rowLayout, files);
        this.dateFormat = dateFormat;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        File file = getItem(position);
        String name = file.equals(parentEntry) ? ".." : file.getName();
        if (dateFormat != null && file.isFile()) {
            name += "  " + DateFormat.format(dateFormat, file.lastModified());
        }
        row.setText(name);
        Drawable icon = file.isDirectory() ? b : c;
        if (icon == null || d) {
            row.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        } else {
            int size = (int) row.getTextSize();
            icon.setBounds(0, 0, size, size);
            row.setCompoundDrawables(icon, null, null, null);
        }
        return row;
    }
}

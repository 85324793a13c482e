/*
 * Dialog button handler that writes the chosen zoom into the settings screen's font size label as
 * a percentage; for example, a zoom of 120 shows as 120%.
 */
package app.ui.settings;

import android.content.DialogInterface;
import android.widget.TextView;

import com.quarinex.fun.ui.settings.SettingsActivity;
import com.quarinex.pro.R;

import app.collection.TextViewHelper;

public final class FontSizeConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsActivity activity;
    public final int zoom;

    public FontSizeConfirmListener(SettingsActivity activity, int zoom) {
        this.activity = activity;
        this.zoom = zoom;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        TextView view = (TextView) activity.findViewById(R.id.tvFontSize);
        // The label name passed here appears only in the null-check failure message.
        view.setText(TextViewHelper.newTextBuilder(view, "tvFontSize").append(zoom).append('%').toString());
    }
}

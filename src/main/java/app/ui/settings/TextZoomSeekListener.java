/*
 * A seek bar change callback, written as a Kotlin three-argument function, that converts progress
 * into a text zoom, stores it in a shared IntRef, and shows it in the font size label. Because the
 * value lands in the shared holder, any other holder of that reference sees the latest value.
 */
package app.ui.settings;

import android.widget.SeekBar;
import android.widget.TextView;

import com.quarinex.fun.ui.settings.SettingsActivity;
import com.quarinex.pro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import app.collection.TextViewHelper;

public final class TextZoomSeekListener extends Lambda implements Function3 {
    public final SettingsActivity activity;
    public final int textZoom;
    public final Ref.IntRef tempTextZoom;

    public TextZoomSeekListener(SettingsActivity activity, int textZoom, Ref.IntRef tempTextZoom) {
        // The arity of 3 tells Kotlin's Lambda base how many arguments invoke takes.
        super(3);
        this.activity = activity;
        this.textZoom = textZoom;
        this.tempTextZoom = tempTextZoom;
    }

    @Override
    public Object invoke(Object seekBar, Object progress, Object fromUser) {
        SeekBar bar = (SeekBar) seekBar;
        int intValue = ((Number) progress).intValue();
        ((Boolean) fromUser).booleanValue();
        // Seek bar progress starts at a zoom of 50%
        tempTextZoom.element = intValue + 50;
        // For example, progress 70 gives a zoom of 120, so the label reads 120%, and progress 0
        // gives 50%.
        TextView view = (TextView) activity.findViewById(R.id.tvFontSize);
        view.setText(TextViewHelper.newTextBuilder(view, "tvFontSize")
                .append(tempTextZoom.element)
                .append('%')
                .toString());
        // A Kotlin function that returns nothing must return Unit, so the shared instance is
        // returned.
        return Unit.INSTANCE;
    }
}

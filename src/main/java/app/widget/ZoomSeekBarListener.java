package app.widget;

import android.widget.SeekBar;

import kotlin.jvm.functions.Function3;

/**
 * Hands every progress change of a seek bar to a (seekBar, progress, fromUser) callback; the
 * touch start and stop events are not used.
 */
public class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Function3 onProgressChanged;

    public ZoomSeekBarListener(Function3 onProgressChanged) {
        this.onProgressChanged = onProgressChanged;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        onProgressChanged.invoke(seekBar, progress, fromUser);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

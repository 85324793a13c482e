/*
 * Dialog button handler that saves the zoom in a shared IntRef to the settings store, reading the
 * holder's value at click time rather than at construction.
 */
package app.ui.settings;

import android.content.DialogInterface;

import com.quarinex.fun.model.store.SettingsStore;

import kotlin.jvm.internal.Ref;

public final class WebTextZoomSaver implements DialogInterface.OnClickListener {
    public final Ref.IntRef zoomHolder;

    public WebTextZoomSaver(Ref.IntRef zoomHolder) {
        this.zoomHolder = zoomHolder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SettingsStore.INSTANCE.setWebTextZoom(zoomHolder.element);
    }
}

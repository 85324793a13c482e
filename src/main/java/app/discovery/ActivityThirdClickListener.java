/*
 * Click handler that refreshes the DisFragment's adapter, obtained through the static adapterOf
 * accessor, instead of going through its view model.
 */
package app.discovery;

import android.view.View;

public final class ActivityThirdClickListener implements android.view.View.OnClickListener {

    public final DisFragment activity;

    public ActivityThirdClickListener(DisFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DisFragment.adapterOf(activity).refresh();
    }
}

/*
 * Click handler that asks the given DisFragment's view model, through the static viewModelOf
 * accessor, to reload the project list.
 */
package app.discovery;

import android.view.View;

public final class ActivityFirstClickListener implements android.view.View.OnClickListener {

    public final DisFragment activity;

    public ActivityFirstClickListener(DisFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DisFragment.viewModelOf(activity).refreshProjectList();
    }
}

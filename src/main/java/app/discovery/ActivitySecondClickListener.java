/*
 * Click handler that makes the DisFragment's view model fetch the project categories again,
 * through the fragment's static viewModelOf accessor.
 */
package app.discovery;

import android.view.View;

public final class ActivitySecondClickListener implements android.view.View.OnClickListener {

    public final DisFragment activity;

    public ActivitySecondClickListener(DisFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DisFragment.viewModelOf(activity).getProjectCategory();
    }
}

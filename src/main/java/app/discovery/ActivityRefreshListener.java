/*
 * Pull-to-refresh handler that reloads the DisFragment's project list through its view model, the
 * same call the first click listener makes.
 */
package app.discovery;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class ActivityRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final DisFragment activity;

    public ActivityRefreshListener(DisFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        DisFragment.viewModelOf(activity).refreshProjectList();
    }
}

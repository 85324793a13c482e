/*
 * Pull-to-refresh for the latest-movies screen; refreshProjects is called with the host's url read
 * on each refresh, not stored in this listener.
 */
package app.selretor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SelretorSeriesRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LatestMoviesFragment host;

    public SelretorSeriesRefreshListener(LatestMoviesFragment latestMoviesFragment) {
        this.host = latestMoviesFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        LatestMoviesFragment.getViewModel(this.host).refreshProjects(this.host.url);
    }
}

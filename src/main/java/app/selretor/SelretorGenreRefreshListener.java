/*
 * Pull-to-refresh for the web-series screen; the URL is read from the fragment on each refresh
 * instead of being stored here.
 */
package app.selretor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SelretorGenreRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final WebSeriesFragment host;

    public SelretorGenreRefreshListener(WebSeriesFragment webSeriesFragment) {
        this.host = webSeriesFragment;
    }

    @Override
    public final void onRefresh() {
        WebSeriesFragment.getViewModel(this.host).refreshProjects(this.host.url);
    }
}

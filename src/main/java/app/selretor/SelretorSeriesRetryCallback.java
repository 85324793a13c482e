/*
 * Loads the next page when the adapter requests more, using the latest-movies fragment's current
 * url.
 */
package app.selretor;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class SelretorSeriesRetryCallback implements OnLoadMoreListener {
    public final LatestMoviesFragment host;

    public SelretorSeriesRetryCallback(LatestMoviesFragment latestMoviesFragment) {
        this.host = latestMoviesFragment;
    }

    @Override
    public final void onLoadMore() {
        LatestMoviesFragment.getViewModel(this.host).loadMoreProjects(this.host.url);
    }
}

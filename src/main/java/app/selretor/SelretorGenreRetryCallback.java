/*
 * Loads the next page when the adapter asks for more, passing the web-series fragment's current
 * url to loadMoreProjects.
 */
package app.selretor;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

public final class SelretorGenreRetryCallback implements OnLoadMoreListener {
    public final WebSeriesFragment host;

    public SelretorGenreRetryCallback(WebSeriesFragment webSeriesFragment) {
        this.host = webSeriesFragment;
    }

    @Override
    public final void onLoadMore() {
        WebSeriesFragment.getViewModel(this.host).loadMoreProjects(this.host.url);
    }
}

/*
 * On click, asks the latest-movies fragment's view model to fetch the category for the fragment's
 * url, read when clicked.
 */
package app.selretor;

import android.view.View;

public final class SelretorSeriesOpenClickListener implements View.OnClickListener {
    public final LatestMoviesFragment host;

    public SelretorSeriesOpenClickListener(LatestMoviesFragment latestMoviesFragment) {
        this.host = latestMoviesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LatestMoviesFragment.getViewModel(this.host).fetchProjectCategory(this.host.url);
    }
}

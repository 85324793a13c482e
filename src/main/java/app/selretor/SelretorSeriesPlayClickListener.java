/*
 * On click, reloads the latest-movies list for the fragment's url as it stands at that moment.
 */
package app.selretor;

import android.view.View;

public final class SelretorSeriesPlayClickListener implements View.OnClickListener {
    public final LatestMoviesFragment host;

    public SelretorSeriesPlayClickListener(LatestMoviesFragment latestMoviesFragment) {
        this.host = latestMoviesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LatestMoviesFragment.getViewModel(this.host).refreshProjects(this.host.url);
    }
}

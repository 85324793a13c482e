/*
 * Refreshes the web-series list on click, using the host's url as it is when clicked.
 */
package app.selretor;

import android.view.View;

public final class SelretorGenrePlayClickListener implements View.OnClickListener {
    public final WebSeriesFragment host;

    public SelretorGenrePlayClickListener(WebSeriesFragment webSeriesFragment) {
        this.host = webSeriesFragment;
    }

    @Override
    public final void onClick(View view) {
        WebSeriesFragment.getViewModel(this.host).refreshProjects(this.host.url);
    }
}

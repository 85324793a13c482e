/*
 * On click, fetches the category for the web-series fragment's url field, read from the fragment
 * at click time.
 */
package app.selretor;

import android.view.View;

public final class SelretorGenreOpenClickListener implements View.OnClickListener {
    public final WebSeriesFragment host;

    public SelretorGenreOpenClickListener(WebSeriesFragment webSeriesFragment) {
        this.host = webSeriesFragment;
    }

    @Override
    public final void onClick(View view) {
        WebSeriesFragment.getViewModel(this.host).fetchProjectCategory(this.host.url);
    }
}

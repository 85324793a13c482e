package series;

import app.home.series.SeriesFragment;
import app.home.series.SeriesViewModel;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final SeriesFragment owner;

    public RetryClickListener(SeriesFragment sf) {
        owner = sf;
    }

    @Override
    public final void onClick(View view) {
        final SeriesViewModel repository = SeriesFragment.getViewModel(owner);
        // Uses the same refresh call as pull-to-refresh, so retrying and swiping reload
        // identically.
        repository.refreshProjectList();
    }
}

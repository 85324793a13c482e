package series;

import app.home.series.SeriesFragment;
import app.home.series.SeriesViewModel;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SeriesFragment owner;

    public SwipeRefreshListener(SeriesFragment sf) {
        owner = sf;
    }

    @Override
    public final void onRefresh() {
        final SeriesViewModel repository = SeriesFragment.getViewModel(owner);
        // Same call as the retry button. Change both together if the refresh arguments change.
        repository.refreshProjectList();
    }
}

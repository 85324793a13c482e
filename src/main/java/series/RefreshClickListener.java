package series;

import app.home.series.SeriesFragment;
import app.home.series.SeriesViewModel;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    public final SeriesFragment owner;

    public RefreshClickListener(SeriesFragment sf) {
        owner = sf;
    }

    @Override
    public final void onClick(View view) {
        // Fetches the project categories instead of running the default refresh that retry uses.
        SeriesFragment.getViewModel(owner).getProjectCategory();
    }
}

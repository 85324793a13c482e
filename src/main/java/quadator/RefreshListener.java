package quadator;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quarinex.fun.ui.main.thirdparty.dorrirel.details.QuadaTorActivity;

/** Pull-to-refresh reloads the episodes of the checked season. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final QuadaTorActivity activity;

    public RefreshListener(QuadaTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        activity.viewModel.refreshDetailsList();
    }
}

package app.lorvelio;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final LorveLioFragment owner;

    public SwipeRefreshListener(LorveLioFragment tlf) {
        owner = tlf;
    }

    @Override
    public final void onRefresh() {
        final TLViewModel repository = LorveLioFragment.getViewModel(owner);
        // Identical to the retry button's call. Change both together if the refresh arguments
        // change.
        repository.refreshProjectList();
    }
}

/*
 * Pull-to-refresh handler that reruns the owner fragment's hot search, passing the fragment's own
 * searchWords rather than the view model's keywords used by ReloadClickListener.
 */
package app.ui.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final HotSearchResultFragment owner;

    public SwipeRefreshListener(HotSearchResultFragment hotSearchResultFragment) {
        this.owner = hotSearchResultFragment;
    }

    @Override
    public final void onRefresh() {
        HotResultViewModel viewModel = HotSearchResultFragment.viewModelOf(owner);
        viewModel.search(owner.searchWords);
    }
}

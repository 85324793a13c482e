/*
 * Reloads the fragment's project list when the user pulls down the SwipeRefreshLayout.
 */
package app.dorrirel;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SoftFragment fragment;

    public RefreshListener(SoftFragment softFragment) {
        this.fragment = softFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // Uses the no-argument refresh, unlike the position-based call.
        SoftFragment.viewModelOf(this.fragment).refreshProjectList();
    }
}

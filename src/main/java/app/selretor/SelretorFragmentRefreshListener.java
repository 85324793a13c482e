/*
 * Reloads the project list on pull-to-refresh, making the same refreshProjects call as
 * SelretorFragmentPlayClickListener for a URL fixed at construction.
 */
package app.selretor;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class SelretorFragmentRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ArgumentListFragment host;
    public final String url;

    public SelretorFragmentRefreshListener(ArgumentListFragment argumentListFragment, String str) {
        this.host = argumentListFragment;
        this.url = str;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        SelretorViewModel viewModel = ArgumentListFragment.getViewModel(this.host);
        String url = this.url;
        // Because the URL was stored when the listener was built, later changes to the fragment
        // are not seen; a null URL throws here.
        Intrinsics.checkNotNull(url);
        viewModel.refreshProjects(url);
    }
}

/*
 * On swipe-to-refresh, reruns the search through the fragment's view model with the query and
 * source stored on the fragment.
 */
package app.anime;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TPSearchResultFragment tpSearchResultFragment;

    public RefreshListener(TPSearchResultFragment tpSearchResultFragment) {
        this.tpSearchResultFragment = tpSearchResultFragment;
    }

    @Override
    public final void onRefresh() {
        // The query and source fields are read at refresh time, so values set on the fragment
        // since the last search are the ones used.
        TPResultViewModel viewModel = TPSearchResultFragment.getViewModel(this.tpSearchResultFragment);
        TPSearchResultFragment fragment = this.tpSearchResultFragment;
        viewModel.search(fragment.searchQuery, fragment.searchSource);
    }
}

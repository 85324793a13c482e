/*
 * A swipe-to-refresh gesture reruns the search through the fragment's view model, using the
 * keyword and category the fragment currently holds rather than those the view model last
 * searched.
 */
package app.favorite;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SearchResultFragment fragment;

    public RefreshListener(SearchResultFragment searchResultFragment) {
        this.fragment = searchResultFragment;
    }

    @Override
    public final void onRefresh() {
        SearchResultViewModel viewModel = SearchResultFragment.getViewModel(this.fragment);
        viewModel.search(this.fragment.getMKeyword(), this.fragment.getMCategory());
    }
}

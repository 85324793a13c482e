/*
 * Swipe-to-refresh handler that repeats the search for owner.searchWords, which is the URL
 * SearchClickListener last stored there, or null before any search.
 */
package app.search;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SearchFragment owner;

    public RefreshListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh() {
        SearchFragment.viewModelOf(owner).search(owner.searchWords);
    }
}

/*
 * Swipe-to-refresh listener that reloads the HotListFragment's project list for the keyword it was
 * given, through the fragment's view model.
 */
package episodes;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final HotListFragment host;

    public final String keyword;

    public RefreshListener(HotListFragment hotListFragment, String str) {
        this.host = hotListFragment;
        this.keyword = str;
    }

    @Override
    public final void onRefresh() {
        HotGalaxyViewModel requireViewModel = HotListFragment.requireViewModel(host);
        String str = keyword;
        // A null keyword is accepted at construction but throws NullPointerException when a
        // refresh is triggered.
        Intrinsics.checkNotNull(str);
        requireViewModel.refreshProjectList(str);
    }
}

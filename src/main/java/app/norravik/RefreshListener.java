/*
 * Swipe-to-refresh handler that reloads episodes through the activity's view model.
 */
package app.norravik;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quarinex.fun.ui.main.home.norravik.epi.NorravikEpiActivity;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SwipeRefreshLayout layout;
    public final NorravikEpiActivity activity;

    public RefreshListener(SwipeRefreshLayout layout, NorravikEpiActivity activity) {
        this.layout = layout;
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        // When seasonId is null the layout's view id is used instead, converted to a decimal
        // string, e.g. id 2131230 becomes "2131230".
        String id = activity.seasonId;
        activity.getViewModel().loadEpisodes(id != null ? id : String.valueOf(layout.getId()));
    }
}

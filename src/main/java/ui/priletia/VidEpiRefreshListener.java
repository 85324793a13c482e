/*
 * Pull-to-refresh handler that reloads the owning activity's episodes for its season id through
 * the activity's view model.
 */
package ui.priletia;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quarinex.fun.ui.main.thirdparty.priletia.epi.VidEpiActivity;

public final class VidEpiRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SwipeRefreshLayout layout;
    public final VidEpiActivity activity;

    public VidEpiRefreshListener(SwipeRefreshLayout layout, VidEpiActivity activity) {
        this.layout = layout;
        this.activity = activity;
    }

    /**
     * Episodes of the screen's season are reloaded.
     */
    @Override
    public final void onRefresh() {
        // id is passed without the check the reload button makes, so the season id should be set
        // before a pull can fire.
        this.activity.getViewModel().loadEpisodes(this.activity.id);
    }
}

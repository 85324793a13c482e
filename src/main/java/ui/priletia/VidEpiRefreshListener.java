package ui.priletia;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quarinex.fun.VidEpiActivity;

/**
 * Pull-to-refresh handler for the episode screen.
 */
public final class VidEpiRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SwipeRefreshLayout layout;
    public final VidEpiActivity activity;

    public VidEpiRefreshListener(SwipeRefreshLayout layout, VidEpiActivity activity) {
        this.layout = layout;
        this.activity = activity;
    }

    /**
     * Episodes are reloaded with the layout's view id, converted to a string, as the key.
     */
    @Override
    public final void onRefresh() {
        ((EpiViewModel)this.activity.getViewModel()).loadEpisodes(String.valueOf(this.layout.getId()));
    }
}

package episodes;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

/**
 * Click listener that calls reload on the host fragment's EpisodeAdapter, which clears its rows.
 */
public final class RetryClickListener implements View.OnClickListener {

    public final HotListFragment host;

    public RetryClickListener(HotListFragment hotListFragment) {
        this.host = hotListFragment;
    }

    @Override
    public final void onClick(View view) {
        EpisodeAdapter hotListAdapter = host.adapter;
        if (hotListAdapter != null) {
            hotListAdapter.reload();
        } else {
            // Throws UninitializedPropertyAccessException when the fragment's adapter field is
            // still null, so the throw below is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
            throw null;
        }
    }

}

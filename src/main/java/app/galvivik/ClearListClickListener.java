package app.galvivik;

import android.view.View;

import com.quarinex.fun.ui.main.thirdparty.mx.tvshow.GalviVikActivity;

import app.cards.HomeCardBinder;

/**
 * Click listener that updates the episode list and refreshes the adapter.
 */
public final class ClearListClickListener implements View.OnClickListener {
    public final GalviVikActivity activity;

    public ClearListClickListener(GalviVikActivity galviVikActivity) {
        this.activity = galviVikActivity;
    }

    @Override
    public final void onClick(View view) {
        HomeCardBinder episodeAdapter = GalviVikActivity.episodeAdapterOf(this.activity);
        collections.ListUtils.clear(episodeAdapter.items);
        // The adapter must be told after the list changes, or the RecyclerView keeps drawing stale
        // rows.
        episodeAdapter.notifyDataSetChanged();
    }
}

package quadator;

import android.view.View;

import com.quarinex.fun.ui.main.thirdparty.dorrirel.details.QuadaTorActivity;

import collections.ListUtils;

/** Empties the episode list, as the other season screens' reverse button does. */
public final class ReverseClickListener implements View.OnClickListener {
    public final QuadaTorActivity activity;

    public ReverseClickListener(QuadaTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ListUtils.clear(activity.episodeAdapter.getData());
        activity.episodeAdapter.notifyDataSetChanged();
    }
}

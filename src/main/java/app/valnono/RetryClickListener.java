package app.valnono;

import android.view.View;

import com.quarinex.fun.ui.main.thirdparty.hot.tvshow.ValnoNoActivity;

/** The reverse icon: empties the episode list, as the Hot list's retry does (EpisodeAdapter.reload). */
public final class RetryClickListener implements View.OnClickListener {
    public final ValnoNoActivity activity;

    public RetryClickListener(ValnoNoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.itemAdapter.reload();
    }
}

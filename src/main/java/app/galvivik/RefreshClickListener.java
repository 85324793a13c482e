package app.galvivik;

import android.view.View;

import com.quarinex.fun.ui.main.thirdparty.mx.tvshow.GalviVikActivity;

/** Click listener that reloads the season. */
public final class RefreshClickListener implements View.OnClickListener {
    public final GalviVikActivity activity;

    public RefreshClickListener(GalviVikActivity galviVikActivity) {
        this.activity = galviVikActivity;
    }

    @Override
    public final void onClick(View view) {
        // Same default-argument reload as the swipe refresh, so both controls behave alike.
        GalviVikActivity.viewModelOf(this.activity).refreshDetailsList();
    }
}

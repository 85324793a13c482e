package app.galvivik;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quarinex.fun.ui.main.thirdparty.mx.tvshow.GalviVikActivity;

/** SwipeRefreshLayout refresh callback that reloads the season. */
public final class SwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final GalviVikActivity activity;

    public SwipeRefreshListener(GalviVikActivity galviVikActivity) {
        this.activity = galviVikActivity;
    }

    @Override
    public final void onRefresh() {
        // Kotlin default-argument form: mask 1 marks the first parameter as omitted, so the 0
        // passed is ignored.
        GalviVikActivity.viewModelOf(this.activity).refreshDetailsList();
    }
}

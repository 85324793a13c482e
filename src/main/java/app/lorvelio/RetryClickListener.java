package app.lorvelio;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final LorveLioFragment owner;

    public RetryClickListener(LorveLioFragment tlf) {
        owner = tlf;
    }

    @Override
    public final void onClick(View view) {
        final TLViewModel repository = LorveLioFragment.getViewModel(owner);
        // Same refresh call as swipe-to-refresh, so both paths reload the list identically.
        repository.refreshProjectList();
    }
}

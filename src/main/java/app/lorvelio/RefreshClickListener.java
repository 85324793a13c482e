package app.lorvelio;

import android.view.View;

public final class RefreshClickListener implements View.OnClickListener {
    public final LorveLioFragment owner;

    public RefreshClickListener(LorveLioFragment tlf) {
        owner = tlf;
    }

    @Override
    public final void onClick(View view) {
        // Reloads the categories rather than running the default refresh that retry uses.
        LorveLioFragment.getViewModel(owner).getProjectCategory();
    }
}

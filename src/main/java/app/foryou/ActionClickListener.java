/*
 * On every click, calls getProjectCategory on the view model obtained from the owning
 * ForYouFragment; which view was clicked is ignored.
 */
package app.foryou;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final ForYouFragment owner;

    public ActionClickListener(ForYouFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onClick(View view) {
        ForYouFragment.getViewModel(this.owner).getProjectCategory();
    }
}

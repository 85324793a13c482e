/*
 * Reloads the fragment's project list through its view model when the retry view is clicked.
 */
package app.dorrirel;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final SoftFragment fragment;

    public RetryClickListener(SoftFragment softFragment) {
        this.fragment = softFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SoftFragment.viewModelOf(this.fragment).refreshProjectList();
    }
}

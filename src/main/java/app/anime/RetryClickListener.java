/*
 * Retry-button handler that repeats the last search.
 */
package app.anime;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {
    public final TPSearchResultFragment fragment;

    public RetryClickListener(TPSearchResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        TPResultViewModel viewModel = TPSearchResultFragment.getViewModel(fragment);
        // Keywords and type come from the view model itself, not from the fragment's fields as in
        // the refresh listener.
        viewModel.search(viewModel.getKeywords(), viewModel.getLastType());
    }
}

/*
 * Retry-button handler that reruns the owner fragment's hot search with the keywords held in its
 * HotResultViewModel, fetched through HotSearchResultFragment.viewModelOf.
 */
package app.ui.refresh;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final HotSearchResultFragment owner;

    public ReloadClickListener(HotSearchResultFragment hotSearchResultFragment) {
        this.owner = hotSearchResultFragment;
    }

    @Override
    public final void onClick(View view) {
        HotResultViewModel viewModel = HotSearchResultFragment.viewModelOf(owner);
        viewModel.search(viewModel.keywords);
    }
}

/*
 * A click on the reload view repeats the last search, taking both the keyword and the type from
 * the view model's own record of its previous search.
 */
package app.favorite;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final SearchResultFragment fragment;

    public ReloadClickListener(SearchResultFragment searchResultFragment) {
        this.fragment = searchResultFragment;
    }

    @Override
    public final void onClick(View view) {
        SearchResultViewModel requireViewModel = SearchResultFragment.getViewModel(this.fragment);
        requireViewModel.search(requireViewModel.getLastKeywords(), requireViewModel.getLastType());
    }
}

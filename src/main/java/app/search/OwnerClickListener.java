/*
 * Click handler that reruns the owner's search, passing the view model's own stored query back
 * into its search method.
 */
package app.search;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {

    public final SearchFragment owner;

    public OwnerClickListener(SearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        SelretorResultViewModel vm = SearchFragment.viewModelOf(owner);
        vm.search(vm.query);
    }
}

/*
 * On click, asks the argument-list fragment's view model to fetch the category for a URL fixed
 * when the listener was built.
 */
package app.selretor;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SelretorFragmentOpenClickListener implements View.OnClickListener {
    public final ArgumentListFragment host;
    public final String url;

    public SelretorFragmentOpenClickListener(ArgumentListFragment argumentListFragment, String str) {
        this.host = argumentListFragment;
        this.url = str;
    }

    @Override
    public final void onClick(View view) {
        SelretorViewModel viewModel = ArgumentListFragment.getViewModel(this.host);
        String url = this.url;
        // A null URL is accepted by the constructor and only throws here, at click time.
        Intrinsics.checkNotNull(url);
        viewModel.fetchProjectCategory(url);
    }
}

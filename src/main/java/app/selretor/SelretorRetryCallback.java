/*
 * Loads the next page of the argument-list screen, taking the URL from the fragment's "url"
 * argument on each request for more.
 */
package app.selretor;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import kotlin.jvm.internal.Intrinsics;

public final class SelretorRetryCallback implements OnLoadMoreListener {
    public final ArgumentListFragment host;

    public SelretorRetryCallback(ArgumentListFragment argumentListFragment) {
        this.host = argumentListFragment;
    }

    @Override
    public final void onLoadMore() {
        // requireArguments throws if the fragment has no arguments; a missing "url" key gives
        // null, which fails at checkNotNull below.
        String url = this.host.requireArguments().getString("url");
        SelretorViewModel viewModel = ArgumentListFragment.getViewModel(this.host);
        Intrinsics.checkNotNull(url);
        viewModel.loadMoreProjects(url);
    }
}

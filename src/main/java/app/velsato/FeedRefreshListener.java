/*
 * Swipe-to-refresh handler that reloads the feed by passing the fragment's current query to the
 * fragment's presenter.
 */
package app.velsato;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class FeedRefreshListener
	implements SwipeRefreshLayout.OnRefreshListener
{
	public final ZeeResultFragment fragment;
	
	public FeedRefreshListener(ZeeResultFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh()
	{
		ZeeResultFragment.getViewModel(fragment).load(fragment.getQuery());
	}
}

package explore2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class MoviesRefreshListener
	implements SwipeRefreshLayout.OnRefreshListener
{
	public final MoviesListFragment fragment;
	
	public MoviesRefreshListener(MoviesListFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public final void onRefresh()
	{
		// A swipe refresh makes the same refreshProjectList("movies") call as MoviesShowClick.
		MoviesListFragment.getViewModel(fragment).refreshProjectList("movies");
	}
}

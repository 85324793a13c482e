package explore2;

import android.view.View;

public final class MoviesLoadClick
	implements View.OnClickListener
{
	public final MoviesListFragment fragment;
	
	public MoviesLoadClick(MoviesListFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View it)
	{
		// Calls the full load, not the refresh; the "movies" key must match MoviesShowClick and
		// MoviesRefreshListener.
		MoviesListFragment.getViewModel(fragment).loadProjectCategory("movies");
	}
}

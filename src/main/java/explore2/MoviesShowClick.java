package explore2;

import android.view.View;

public final class MoviesShowClick
		implements View.OnClickListener
{
	public final MoviesListFragment fragment;
	
	public MoviesShowClick(MoviesListFragment fragment)
	{
		this.fragment = fragment;
	}
	
	@Override
	public void onClick(View it)
	{
		// Calls the refresh, not the full load, with the same "movies" key the swipe refresh uses.
		MoviesListFragment.getViewModel(fragment).refreshProjectList("movies");
	}
}
